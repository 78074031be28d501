/*
 * Wraps a code and description result together with a Users object and a user type string for a
 * JSON reply. Unknown keys are ignored on read.
 */
package com.brileria.utilities;

import com.brileria.pojos.Users;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserResponse implements Serializable {

    private String code;
    private String desc;
    private Users users;
    private String usertype;

    public UserResponse() {
    }

    public UserResponse(String code, String desc, Users users, String usertype) {
        this.code = code;
        this.desc = desc;
        this.users = users;
        this.usertype = usertype;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Users getUsers() {
        return users;
    }

    public void setUsers(Users users) {
        this.users = users;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }
}
