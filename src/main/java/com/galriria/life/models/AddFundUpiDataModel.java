package com.galriria.life.models;

/**
 * Reply type of the UPI add-fund routes. No screen reads the reply, so it has no fields.
 */
public class AddFundUpiDataModel {
}
