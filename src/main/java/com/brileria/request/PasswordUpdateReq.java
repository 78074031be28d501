package com.brileria.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The password update body: the same mobile number and password as SavePasswordRequest.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class PasswordUpdateReq extends SavePasswordRequest {
}
