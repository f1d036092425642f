/* Stand-in for the PK SDK's PkUserInfo (not part of this project): the signed-in user. */
package com.selrivik.pksuper.protocol.response;

public class PkUserInfo {
    private final String publish_user_id;
    private final String publish_username;
    private final String cp_user_token;

    public PkUserInfo(String publishUserId, String publishUsername, String cpUserToken) {
        this.publish_user_id = publishUserId;
        this.publish_username = publishUsername;
        this.cp_user_token = cpUserToken;
    }

    public String getPublish_user_id() {
        return publish_user_id;
    }

    public String getPublish_username() {
        return publish_username;
    }

    public String getCp_user_token() {
        return cp_user_token;
    }

    @Override
    public String toString() {
        return "PkUserInfo{publish_user_id=" + publish_user_id + ", publish_username=" + publish_username + "}";
    }
}
