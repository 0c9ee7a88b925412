package com.galriria.life.models;

/**
 * Reply type of the digital KYC verify-OTP route. No screen reads the reply, so it has no fields.
 */
public class DigitalKycVerifyOtpDataModel {
}
