/*
 * Implements NativeLibConfig from static fields, so values passed to the static setters are seen
 * by every instance. An unset or empty package name or key is reported as null, while the library
 * name is fixed.
 */
package com.evrevik.libvworld.map;

public class NativeLibConfigImpl implements NativeLibConfig {

    /**
     * Both defaults are "", which the getters treat as unset.
     */
    private static String   m_sPackageName = "";
    private static String   m_sApiKey = "";
    private static final String m_sLibraryName = "XDWorld";

    public static void setRootPackageName(String packageName) {
        m_sPackageName = packageName;
    }
    public static void setApiKey(String apiKey) {
        m_sApiKey = apiKey;
    }

    public String getPackageName() {
        // Also returns null after setRootPackageName(null), since "".equals(null) is false.
        if (!"".equals(m_sPackageName)) {
            return m_sPackageName;
        }
        return null;
    }
    public String getApiKey() {
        if (!"".equals(m_sApiKey)) {
            return m_sApiKey;
        }
        return null;
    }

    public String getNativeLibName() {

        return m_sLibraryName;
    }

}
