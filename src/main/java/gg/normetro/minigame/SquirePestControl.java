/*
 * Tracks a points counter read from a game widget while the plugin runs, and shows it through an
 * overlay. onStart stamps the start time, zeroes the counters and registers the InfoBox. Each game
 * tick parses the widget text into current, fixes the first reading as baseline and then keeps
 * delta as current minus baseline. A reading of 4000 or more stops the plugin, and the getters
 * feed the overlay's rows.
 */
package gg.normetro.minigame;

import com.google.inject.Inject;
import com.google.inject.Provides;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.minigame.overlay.InfoBox;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.events.MenuActionProcessed;
import net.unethicalite.api.widgets.Widgets;

import pestcontrol.PestControlManager;
import pestcontrol.AttackTask;
import pestcontrol.EnterBoatTask;

@PluginDescriptor(
        name = "Squire Pest Control",
        enabledByDefault = false
)
public class SquirePestControl extends SquirePlugin {
    @Inject private EventBus eventBus;
    @Inject private ConfigManager configManager;
    @Inject private PestControlManager pestControlManager;
    @Inject private OverlayManager overlayManager;
    @Inject private InfoBox infoBox;

    /**
     * Built once at class load. Entry 0 is printed on the stop threshold, entry 1 is the separator
     * used to split the widget text, and entry 2 is printed on start.
     */
    private static final String[] STRINGS = {
            decodeXor("", ""),
            decodeXor("", ""),
            decryptDes("", "")
    };

    /**
     * Guice provider that binds the config interface to the proxy ConfigManager creates for it.
     */
    @Provides
    SquirePestControlConfig provideConfig(ConfigManager configManager) {
        return configManager.getConfig(SquirePestControlConfig.class);
    }

    @Setter @Getter private int current;
    /**
     * Zero means no reading yet, so the next parsed value becomes the baseline; a widget reading
     * of 0 also leaves it unset.
     */
    @Setter @Getter private int baseline;
    @Setter @Getter private int delta;
    @Getter private Instant started;

    @Getter private static long timestampMillis;

    @Subscribe
    public void onGameTick(GameTick tick) {
        // This checks the value stored on the previous tick, and the rest of this tick still runs
        // after forceStop.
        if (current >= 4000) {
            System.out.println(STRINGS[0]);
            forceStop();
        }

        var widget = Widgets.get(407, 5);
        if (widget == null ||  widget.getText().isEmpty()) {
            return;
        }

        // Takes the second piece of the text split by the separator and parses it as an integer;
        // text without the separator, or a non-numeric piece, throws here.
        setCurrent(Integer.parseInt(widget.getText().split(STRINGS[1])[1]));

        if(getBaseline() == 0){
            setBaseline(current);
        } else {
            // Example: a baseline of 120 and a reading of 150 give a delta of 30.
            setDelta(getCurrent() - getBaseline());
        }
    }

    @Subscribe
    public void onMenuActionProcessed(MenuActionProcessed event) {
        System.out.println(event);
    }

    @Override
    protected void onStart() {
        System.out.println(STRINGS[2]);
        // started is set before the overlay is added because InfoBox measures elapsed time from it
        // on every render.
        started = Instant.now();
        current = 0;
        baseline = 0;
        delta = 0;

        overlayManager.add(infoBox);
    }

    @Override
    protected void onStop() {
        overlayManager.remove(infoBox);
    }

    @Override
    protected Class<?>[] tasks() {
        return new Class[]{
                EnterBoatTask.class, AttackTask.class
        };
    }

    // Decodes Base64 text and XORs each character with the repeating key.
    private static String decodeXor(String encoded, String key) {
        // Each decoded char is XORed with the key char at the same position modulo the key length,
        // so with a 3-char key the fifth char uses key[1]. The key must be non-empty whenever
        // there is text, or the modulo divides by zero.
        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(builder);
    }

    // Decrypts Base64 DES ciphertext with a key taken from a digest of the password.
    private static String decryptDes(String encoded, String password) {
        try {
            // The digest is cut to its first 8 bytes because DES takes an 8-byte key. Any failure
            // is printed and null returned, so a STRINGS entry can be null.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(password.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
