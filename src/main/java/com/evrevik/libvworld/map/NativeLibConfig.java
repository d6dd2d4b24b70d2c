/*
 * Declares three getters that supply a package name, an API key and a native library name.
 */
package com.evrevik.libvworld.map;

public interface NativeLibConfig {

    public String getPackageName();
    public String getApiKey();
    public String getNativeLibName();

}
