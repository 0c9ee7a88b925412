package com.galriria.life.models;

/**
 * Reply type of the digital KYC PAN check. No screen reads the reply, so it has no fields.
 */
public class DigitalKycVerifyPanDataModel {
}
