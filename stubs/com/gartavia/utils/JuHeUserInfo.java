/*
 * Stand-in for the JuHe SDK's JuHeUserInfo (not part of this project): the signed-in user that
 * JuHeSdk hands the game, built from the channel's user.
 */
package com.gartavia.utils;

public class JuHeUserInfo {
    private final String channel_id;
    private final String channel_name;
    private final int code;
    private final String msg;
    private final ChannelUserInfo channelUser;
    private final String juhe_userid;

    public JuHeUserInfo(String channelId, String channelName, int code, String msg, ChannelUserInfo channelUser, String juheUserId) {
        this.channel_id = channelId;
        this.channel_name = channelName;
        this.code = code;
        this.msg = msg;
        this.channelUser = channelUser;
        this.juhe_userid = juheUserId;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public String getChannel_userid() {
        return channelUser.getChannel_userid();
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getJuhe_nickname() {
        return channelUser.getChannel_username();
    }

    public String getJuhe_token() {
        return channelUser.getChannel_token();
    }

    public String getJuhe_userid() {
        return juhe_userid;
    }

    public String getJuhe_username() {
        return channelUser.getChannel_username();
    }
}
