// Stand-in for the host client's settings store: answers a plain proxy of a settings interface.
package net.runelite.client.config;

import java.lang.reflect.Proxy;

public class ConfigManager {
    public <T extends Config> T getConfig(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> null));
    }
}
