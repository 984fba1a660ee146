/*
 * Holds the package-qualified C2D_MESSAGE permission name as a string constant in its own nested
 * class.
 */
package com.garsavo.apps.dams.krishnagiriandsathanurdam;

public final class PermissionNames {
    public static final class C2dMessagePermission {
        public static final String PERMISSION_C2D_MESSAGE = "com.garsavo.apps.dams.krishnagiriandsathanurdam.permission.C2D_MESSAGE";
    }
}
