/* Stand-in for the JuHe SDK's constants (not part of this project): the game data types. */
package com.gartavia.utils;

public class JuHeConstants {
    public static final String JUHE_DATA_CREATE_ROLE = "createRole";
    public static final String JUHE_DATA_ROLE_LOGIN = "roleLogin";
    public static final String JUHE_DATA_ROLE_LEVELUP = "roleLevelUp";
}
