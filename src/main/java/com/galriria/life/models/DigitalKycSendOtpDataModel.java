package com.galriria.life.models;

/**
 * Reply type of the digital KYC send-OTP route. No screen reads the reply, so it has no fields.
 */
public class DigitalKycSendOtpDataModel {
}
