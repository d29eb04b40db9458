/*
 * Draws a top-left panel summarising the plugin's run: a title, the elapsed time since start, the
 * baseline, the delta and an hourly rate computed from the delta. Every value is read from the
 * injected plugin on each frame, so the panel follows its game-tick updates without keeping state
 * of its own. Labels are decoded once at class load, and nothing is drawn while the plugin reports
 * painting disabled.
 */
package gg.normetro.minigame.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.minigame.SquirePestControl;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

public class InfoBox extends OverlayPanel {
    /**
     * Order matters here: entry 0 is the title, and entries 1 to 4 label the elapsed-time,
     * baseline, delta and rate rows.
     */
    private static final String[] LABELS = {
            decodeXor("", ""),
            decodeXor("", ""),
            decodeXor("", ""),
            decryptCipher("", ""),
            decodeXor("", "")
    };

    private final TaskManager taskManager;

    private final SquirePestControl pestControl;

    @Inject
    public InfoBox(TaskManager taskManager, SquirePestControl pestControl) {
        this.taskManager = taskManager;
        this.pestControl = pestControl;

        setPosition(OverlayPosition.TOP_LEFT);
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        // Returning null draws nothing for this frame.
        if (pestControl.isPaintDisabled()) {
            return null;
        }

        // Requires onStart to have set the start time; while it is unset, Duration.between throws.
        var duration = Duration.between(pestControl.getStarted(), Instant.now());

        // Rows are added anew every frame. OverlayPanel's render clears the children after
        // drawing, so they don't accumulate.
        panelComponent.getChildren().add(TitleComponent.builder()
                .color(ColorScheme.BRAND_ORANGE)
                .text(LABELS[0])
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(LABELS[1])
                .right(Time.format(duration))
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(LABELS[2])
                .right(String.valueOf(pestControl.getBaseline()))
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(LABELS[3])
                .right(String.valueOf(pestControl.getDelta())) // delta
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(LABELS[4])
                .right(String.valueOf(computeRatePerHour(pestControl.getDelta())))
                .build());

        // Fixes the panel width at 258 pixels.
        panelComponent.setPreferredSize(new Dimension(258, 0));

        return super.render(graphics);
    }

    public long computeRatePerHour(int delta) {
        // Takes its own elapsed time, a moment later than render's, so the rate can differ
        // slightly from the duration shown.
        var duration = Duration.between(pestControl.getStarted(), Instant.now());

        // Guards the division below when no time has passed.
        if (duration.isZero()) {
            return 0;
        }
        // Scales the delta from elapsed milliseconds to one hour: 30 points after 20 minutes gives
        // 30 × 3,600,000 / 1,200,000 = 90. The result is truncated to int before being widened to
        // long.
        return (int) ((double) delta * Duration.ofHours(1).toMillis() / duration.toMillis());
    }

    // Decodes Base64 text and XORs each character with the repeating key.
    private static String decodeXor(String encoded, String key) {
        // Each decoded char is XORed with the key char at the same position modulo the key length,
        // so the key must be non-empty whenever there is text.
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

    // Decrypts Base64 ciphertext with a key taken from a digest of the password.
    private static String decryptCipher(String encoded, String password) {
        try {
            // Unlike the DES variant in the plugin, the whole digest becomes the key with no
            // truncation. Errors are printed and null returned, which leaves that label null.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(password.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
