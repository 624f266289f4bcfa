/*
 * Runs a client-side lockpicking minigame for the lock at lockPos: the player steps a pin angle
 * left or right with keys and holds a turn key. While the key is held, each call to m_86600_
 * raises or lowers turnProgress and pinStress depending on how far the pin is from a hidden random
 * sweet spot. Full progress sends a success packet to the server and full stress sends a break
 * packet, each followed by m_7379_. The draw method only reads this state: it rotates the plug,
 * pin and wrench, and picks a hint and a pin color from it.
 */
package com.zenmedex.client.screen;

import com.zenmedex.network.ModMessages;
import com.zenmedex.network.packet.LockpickActionC2SPacket;
import com.zenmedex.registry.ModItems;
import com.mojang.math.Axis;

import java.util.Random;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import org.lwjgl.glfw.GLFW;

public class LockpickScreen extends Screen {
    private final BlockPos lockPos;
    private final String difficulty;

    /**
     * Pin rotation in degrees, kept in [-90, 90] and changed only in steps of 3 by the key
     * handler, so it always sits on a multiple of 3.
     */
    private float pinAngle = 0.0F;
    /**
     * Both kept in [0, 1]; turnProgress drives the plug rotation and success, pinStress drives the
     * pin color and the break.
     */
    private float turnProgress = 0.0F;
    private float pinStress = 0.0F;

    /**
     * Set when a turn key is pressed and cleared when it is released in m_7920_; progress and
     * stress build up only while this is true.
     */
    private boolean turning = false;

    /**
     * Hidden target angle in [-85, 85), and the half-width that scales the three zones around it.
     */
    private final float sweetSpot;
    private final float tolerance;

    /**
     * Counts down once per m_86600_ call; no turning click plays while it is above zero.
     */
    private int soundCooldown = 0;

    public LockpickScreen(BlockPos lockPos, String difficulty) {
        super(Component.m_237113_("Lockpicking"));
        this.lockPos = lockPos;
        this.difficulty = difficulty;

        // Seeding with the clock XOR the lock position gives a new sweet spot each time the screen
        // is built, even for the same lock; for example, nextFloat 0.25 gives -85 + 42.5 = -42.5
        // degrees.
        Random random = new Random(System.nanoTime() ^ lockPos.m_121878_());
        this.sweetSpot = -85.0F + random.nextFloat() * 170.0F;
        this.tolerance = getTolerance(difficulty);
    }

    /**
     * Matching ignores case, and any other level gets the widest value, 18. Even master's 5 can be
     * won: the pin lands on multiples of 3, so the nearest one is at most 1.5 from the sweet spot,
     * inside the 2.5 perfect window.
     */
    private float getTolerance(String difficulty) {
        switch (difficulty.toLowerCase()) {
            case "advanced": return 12.0F;
            case "expert": return 8.0F;
            case "master": return 5.0F;
            default: return 18.0F;
        }
    }

    /**
     * Adds up the stack counts of every matching item across all slots of m_150109_(), and returns
     * 0 when f_96541_ or its f_91074_ is null; the count is redone on every draw.
     */
    private int getBobbyPinCount() {
        if (this.f_96541_ == null || this.f_96541_.f_91074_ == null) {
            return 0;
        }

        int total = 0;
        for (int i = 0; i < this.f_96541_.f_91074_.m_150109_().m_6643_(); i++) {
            ItemStack stack = this.f_96541_.f_91074_.m_150109_().m_8020_(i);
            if (stack.m_150930_(ModItems.BOBBY_PIN.get())) {
                total += stack.m_41613_();
            }
        }
        return total;
    }

    private void playPinMoveSound() {
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5496_(SoundEvents.f_12524_, 0.18F, 1.35F);
        }
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    public void m_86600_() {
        super.m_86600_();

        if (soundCooldown > 0) {
            soundCooldown--;
        }

        if (turning) {
            // The zones widen out from the sweet spot: with tolerance 18 they end at 9, 21.6 and
            // 36 degrees. getHintText uses the same factors, so changing one set means changing
            // both.
            float delta = Math.abs(pinAngle - sweetSpot);
            float perfectWindow = tolerance * 0.50F;
            float almostWindow = tolerance * 1.20F;
            float resistWindow = tolerance * 2.00F;

            // Plays one click, pitched higher the closer the pin is, then waits 6 calls before the
            // next one.
            if (this.f_96541_ != null && this.f_96541_.f_91074_ != null && soundCooldown == 0) {
                float pitch;
                if (delta <= perfectWindow) {
                    pitch = 1.15F;
                } else if (delta <= almostWindow) {
                    pitch = 1.00F;
                } else {
                    pitch = 0.85F;
                }
                this.f_96541_.f_91074_.m_5496_(SoundEvents.f_12011_, 0.25F, pitch);
                soundCooldown = 6;
            }

            // Only the perfect zone has no cap, so it is the only way to reach 1.0: at 0.08 per
            // call, progress goes from 0 to success in about 13 calls while stress eases off.
            if (delta <= perfectWindow) {
                turnProgress += 0.080F;
                pinStress = Math.max(0.0F, pinStress - 0.030F);
            } else if (delta <= almostWindow) {
                if (turnProgress < 0.82F) {
                    turnProgress += 0.025F;
                    if (turnProgress > 0.82F) turnProgress = 0.82F;
                }
                pinStress += 0.010F;
            } else if (delta <= resistWindow) {
                if (turnProgress < 0.35F) {
                    turnProgress += 0.010F;
                    if (turnProgress > 0.35F) turnProgress = 0.35F;
                }
                pinStress += 0.030F;
            } else {
                if (turnProgress < 0.15F) {
                    turnProgress += 0.005F;
                    if (turnProgress > 0.15F) turnProgress = 0.15F;
                }
                pinStress += 0.060F;
            }

            // The pin broke under too much stress
            if (pinStress >= 1.0F) {
                ModMessages.sendToServer(new LockpickActionC2SPacket(lockPos, LockpickActionC2SPacket.ACTION_BREAK));
                m_7379_();
                return;
            }

            // The lock was turned fully open
            if (turnProgress >= 1.0F) {
                ModMessages.sendToServer(new LockpickActionC2SPacket(lockPos, LockpickActionC2SPacket.ACTION_SUCCESS));
                m_7379_();
                return;
            }
        } else {
            if (turnProgress > 0.0F) {
                turnProgress = Math.max(0.0F, turnProgress - 0.040F);
            }
            if (pinStress > 0.0F) {
                pinStress = Math.max(0.0F, pinStress - 0.010F);
            }
        }

        // Keeps both values in [0, 1] for the color and rotation math that reads them.
        pinStress = Mth.m_14036_(pinStress, 0.0F, 1.0F);
        turnProgress = Mth.m_14036_(turnProgress, 0.0F, 1.0F);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Handled keys return true so super never sees them; the sound plays only if the clamp let
        // the angle change, so pressing against ±90 stays silent.
        if (keyCode == GLFW.GLFW_KEY_A || keyCode == GLFW.GLFW_KEY_LEFT) {
            float oldAngle = pinAngle;
            pinAngle = Math.max(-90.0F, pinAngle - 3.0F);
            if (pinAngle != oldAngle) playPinMoveSound();
            return true;
        }

        if (keyCode == GLFW.GLFW_KEY_D || keyCode == GLFW.GLFW_KEY_RIGHT) {
            float oldAngle = pinAngle;
            pinAngle = Math.min(90.0F, pinAngle + 3.0F);
            if (pinAngle != oldAngle) playPinMoveSound();
            return true;
        }

        // Pressing only starts turning; m_7920_ stops it when any of these same three keys is
        // released.
        if (keyCode == GLFW.GLFW_KEY_SPACE || keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) {
            turning = true;
            return true;
        }

        // Escape leaves without sending any packet, so neither success nor break is reported.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            m_7379_();
            return true;
        }

        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_7920_(int keyCode, int scanCode, int modifiers) {
        if (keyCode == GLFW.GLFW_KEY_SPACE || keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) {
            turning = false;
            return true;
        }
        return super.m_7920_(keyCode, scanCode, modifiers);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);

        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;

        guiGraphics.m_280137_(this.f_96547_, "LOCKPICKING", centerX, centerY - 108, 0xE5D7A3);
        guiGraphics.m_280137_(this.f_96547_, "Difficulty: " + capitalize(difficulty), centerX, centerY - 94, 0xB8A66D);
        guiGraphics.m_280137_(this.f_96547_, "Bobby Pins: " + getBobbyPinCount(), centerX, centerY - 80, 0xCFCFCF);

        // Four translucent 18-pixel bars frame the screen edges.
        guiGraphics.m_280509_(0, 0, this.f_96543_, 18, 0x66000000);
        guiGraphics.m_280509_(0, this.f_96544_ - 18, this.f_96543_, this.f_96544_, 0x66000000);
        guiGraphics.m_280509_(0, 0, 18, this.f_96544_, 0x66000000);
        guiGraphics.m_280509_(this.f_96543_ - 18, 0, this.f_96543_, this.f_96544_, 0x66000000);

        drawRing(guiGraphics, centerX, centerY, 72, 0xFF2F2A22, 0xFF6E6042);
        drawRing(guiGraphics, centerX, centerY, 58, 0xFF3A342A, 0xFF8E7B51);

        // Full progress turns the plug 90 degrees; the wrench below follows at 0.95 of that angle.
        float plugRotation = turnProgress * 90.0F;

        // Each part is drawn in a pushed pose that is moved to its pivot and rotated about
        // Axis.f_252403_, then popped so the next part starts unrotated.
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(centerX, centerY, 0);
        guiGraphics.m_280168_().m_252781_(Axis.f_252403_.m_252977_(plugRotation));
        drawPlug(guiGraphics);
        guiGraphics.m_280168_().m_85849_();

        // These dark fills lie over the plug but under the pin and wrench, because draw order
        // decides layering.
        guiGraphics.m_280509_(centerX - 6, centerY - 2, centerX + 6, centerY + 18, 0xFF201A14);
        guiGraphics.m_280509_(centerX - 3, centerY - 14, centerX + 3, centerY + 4, 0xFF201A14);

        int pinColor = getPinColor();

        guiGraphics.m_280168_().m_85836_();
        // The pin pivots 8 pixels above the center, and its shape extends upward from that pivot.
        guiGraphics.m_280168_().m_252880_(centerX, centerY - 8, 0);
        guiGraphics.m_280168_().m_252781_(Axis.f_252403_.m_252977_(pinAngle));
        drawBobbyPin(guiGraphics, pinColor);
        guiGraphics.m_280168_().m_85849_();

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(centerX, centerY + 6, 0);
        guiGraphics.m_280168_().m_252781_(Axis.f_252403_.m_252977_(plugRotation * 0.95F));
        drawTensionWrench(guiGraphics);
        guiGraphics.m_280168_().m_85849_();

        String hint = getHintText();
        guiGraphics.m_280137_(this.f_96547_, hint, centerX, centerY + 88, 0xC9C9C9);

        guiGraphics.m_280137_(this.f_96547_, "A / D or Arrow Keys = Move Pin", centerX, centerY + 104, 0x8F8F8F);
        guiGraphics.m_280137_(this.f_96547_, "Hold Space or Enter = Turn", centerX, centerY + 116, 0x8F8F8F);

        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    /**
     * Two stacked square fills make a square frame: the outer color shows only in the 6-pixel
     * border the inner fill leaves uncovered, so radius 58 nests inside 72.
     */
    private void drawRing(GuiGraphics guiGraphics, int centerX, int centerY, int radius, int outerColor, int innerColor) {
        guiGraphics.m_280509_(centerX - radius, centerY - radius, centerX + radius, centerY + radius, outerColor);
        guiGraphics.m_280509_(centerX - radius + 6, centerY - radius + 6, centerX + radius - 6, centerY + radius - 6, innerColor);
    }

    /**
     * Coordinates are relative to the moved pivot, so this 56-pixel square spins about its own
     * center; the two translucent bars form a cross that shows the rotation.
     */
    private void drawPlug(GuiGraphics guiGraphics) {
        guiGraphics.m_280509_(-28, -28, 28, 28, 0xFF8A7650);
        guiGraphics.m_280509_(-24, -24, 24, 24, 0xFF6F5E40);

        guiGraphics.m_280509_(-4, -28, 4, 28, 0x55403020);
        guiGraphics.m_280509_(-28, -4, 28, 4, 0x55403020);
    }

    /**
     * The shaft runs from -64 to 6, with a hook at its upper right and a translucent highlight
     * strip down the middle.
     */
    private void drawBobbyPin(GuiGraphics guiGraphics, int color) {
        guiGraphics.m_280509_(-2, -64, 2, 6, color);
        guiGraphics.m_280509_(2, -64, 10, -60, color);
        guiGraphics.m_280509_(-1, -62, 1, -6, 0x55FFFFFF);
    }

    private void drawTensionWrench(GuiGraphics guiGraphics) {
        int baseColor = 0xFFB7B7B7;
        int darkColor = 0xFF707070;
        guiGraphics.m_280509_(-2, -2, 28, 2, baseColor);
        guiGraphics.m_280509_(20, -6, 34, 6, darkColor);
        guiGraphics.m_280509_(-2, -14, 2, 2, baseColor);
    }

    /**
     * For each channel, pinStress and the two listed values go to m_14179_; the results are
     * shifted into place under a fixed 0xFF alpha.
     */
    private int getPinColor() {
        int r = (int) Mth.m_14179_(pinStress, 210.0F, 220.0F);
        int g = (int) Mth.m_14179_(pinStress, 210.0F, 70.0F);
        int b = (int) Mth.m_14179_(pinStress, 190.0F, 40.0F);
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    /**
     * Gives the neutral hint whenever no turn key is held, even if the pin is already in range, so
     * the zone shows only while turning.
     */
    private String getHintText() {
        float delta = Math.abs(pinAngle - sweetSpot);

        if (!turning) {
            return "Find the sweet spot";
        }

        if (delta <= tolerance * 0.50F) {
            return "This might work...";
        }

        if (delta <= tolerance * 1.20F) {
            return "Almost...";
        }

        if (delta <= tolerance * 2.00F) {
            return "The lock resists...";
        }

        return "Not even close...";
    }

    /**
     * Null or empty input gives an empty string; otherwise, for example, "EXPERT" becomes
     * "Expert".
     */
    private String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        return Character.toUpperCase(text.charAt(0)) + text.substring(1).toLowerCase();
    }
}
