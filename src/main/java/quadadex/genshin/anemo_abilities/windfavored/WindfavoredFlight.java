/*
 * Runs a flight state limited by points. beginWindfavoredFlight fills kuugoryokuPoints to 150,
 * kuugoryokuPointTick drains them on each call, and windfavoredFlight keeps field_7478 and
 * field_7479 on method_31549 set while points remain. At zero, windfavoredFlight calls
 * endWindfavoredFlight, which clears the flags, calls method_7355 and starts a 100-tick
 * WindfavoredCooldown. windfavoredStateActive is recomputed as points > 0 by windfavoredFlight and
 * windfavoredRing, so a value from setWindfavoredStateActive lasts only until the next of those
 * calls.
 */
package quadadex.genshin.anemo_abilities.windfavored;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2390;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3417;

import org.joml.Vector3f;

public class WindfavoredFlight {

    public static boolean isWindfavoredStateActive() {
        return windfavoredStateActive;
    }

    public static boolean isCreativeWindfavoredTempBoolean() {
        return creativeWindfavoredTempBoolean;
    }

    public static void setCreativeWindfavoredTempBoolean(boolean creativeWindfavoredTempBoolean) {
        WindfavoredFlight.creativeWindfavoredTempBoolean = creativeWindfavoredTempBoolean;
    }

    public static boolean creativeWindfavoredTempBoolean = false;

    public static void setWindfavoredStateActive(boolean windfavoredStateActive) {
        WindfavoredFlight.windfavoredStateActive = windfavoredStateActive;
    }

    /**
     * Read by the HUD; it can lag kuugoryokuPoints until windfavoredFlight or windfavoredRing next
     * recomputes it.
     */
    private static boolean windfavoredStateActive = false;
    private static boolean hoverAnimActive = false;

    public static int getKuugoryokuPoints() {
        return kuugoryokuPoints;
    }

    public static void setKuugoryokuPoints(int kuugoryokuPoints) {
        WindfavoredFlight.kuugoryokuPoints = kuugoryokuPoints;
    }

    /**
     * Can drop below 0, because one tick subtracts up to 6 after a guard that only checks <= 0;
     * for example, 2 points minus 6 leaves -4, which still counts as inactive.
     */
    private static int kuugoryokuPoints = 0;

    public static void windfavoredFlight(class_310 client) {
        if (client.field_1724 == null) return;
        windfavoredStateActive = kuugoryokuPoints > 0;
        class_1657 player = client.field_1724;
        if (windfavoredStateActive) {
            // On the first call of a flight, while field_7479 is still false, this applies a 0.5
            // upward push; later calls only keep the flags set.
            if (!player.method_31549().field_7479) {
                player.method_5762(0, 0.5, 0);
                player.field_6017 = 0.0F;
            }
            player.method_31549().field_7478 = true;
            player.method_31549().field_7479 = true;
            player.field_6017 = 0.0F;
        } else {
            // Ending requires both flags still true and method_56992 false; otherwise
            // endWindfavoredFlight is skipped and no cooldown starts.
            if (player.method_31549().field_7478 &&
                    player.method_31549().field_7479 &&
                    !player.method_56992()) {
                endWindfavoredFlight(player);
            }
        }
    }

    public static void windfavoredRing(class_310 client) {
        if (client.field_1724 == null || client.field_1687 == null) return;
        windfavoredStateActive = kuugoryokuPoints > 0;
        if (!windfavoredStateActive) {
            return;
        }

        class_1657 player = client.field_1724;
        class_1937 world = player.method_37908();
        double ringRadius = 0.65;
        double yOffset = 1.65;
        int particleCount = 60;
        float yaw = (float)Math.toRadians(player.method_36454());

        // forwardOffset is 0.5 along (−sin yaw, 0, cos yaw); subtracting it moves ringCenter 0.5
        // the other way, 1.65 above method_19538. At yaw 0 it is (0, 0, 0.5), so the center sits
        // at z − 0.5.
        class_243 forwardOffset = new class_243(-Math.sin(yaw), 0, Math.cos(yaw)).method_1029().method_1021(0.5);
        class_243 ringCenter = player.method_19538().method_1031(0, yOffset, 0).method_1020(forwardOffset);

        // When method_5624 is false, vertical rings are drawn here; when it is true, only the two
        // side rings further below are drawn.
        if (!player.method_5624()) {
            for (int i = 0; i < particleCount; i++) {
                double angle = 2 * Math.PI * i / particleCount;
                double x = Math.cos(angle) * ringRadius;
                double y = Math.sin(angle) * ringRadius;
                double z = 0;

                // Because z is 0, this reduces to (x·cos yaw, x·sin yaw), laying the ring along
                // (cos yaw, 0, sin yaw), which is perpendicular to forwardOffset.
                double rotatedX = x * Math.cos(yaw) - z * Math.sin(yaw);
                double rotatedZ = x * Math.sin(yaw) + z * Math.cos(yaw);

                class_243 particlePosition = ringCenter.method_1031(rotatedX, y, rotatedZ);

                world.method_8406(
                        new class_2390(new Vector3f(0, 0.9f, 1.0f), 0.4f),
                        particlePosition.field_1352, particlePosition.field_1351, particlePosition.field_1350,
                        0, 0, 0);
                // These six indices, 60° apart on the 60-point ring, get an extra larger particle.
                if (i == 5 || i == 15 || i == 25 || i == 35 || i == 45 || i == 55) {
                    world.method_8406(
                            new class_2390(new Vector3f(0.2f, 1.0f, 1.0f), 0.65f),
                            particlePosition.field_1352, particlePosition.field_1351, particlePosition.field_1350,
                            0, 0, 0);
                }
            }

            // The test first compares against 60, but the body sets particleCount to 90 at i = 0,
            // so this loop runs 90 times with 4° spacing.
            for (int i = 0; i < particleCount; i++) {
                ringRadius = 0.55;
                particleCount = 90;
                double angle = 2 * Math.PI * i / particleCount;
                double x = Math.cos(angle) * ringRadius;
                double y = Math.sin(angle) * ringRadius;
                double z = 0;

                double rotatedX = x * Math.cos(yaw) - z * Math.sin(yaw);
                double rotatedZ = x * Math.sin(yaw) + z * Math.cos(yaw);

                class_243 particlePosition = ringCenter.method_1031(rotatedX, y, rotatedZ);

                world.method_8406(
                        new class_2390(new Vector3f(0, 0.9f, 1.0f), 0.25f),
                        particlePosition.field_1352, particlePosition.field_1351, particlePosition.field_1350,
                        0, 0, 0);
            }

            // Enters with 90 left over, but the body resets particleCount to 60 at i = 0, so the
            // loop runs 60 times and only the six marked indices emit, at radius 0.55.
            for (int i = 0; i < particleCount; i++) {
                ringRadius = 0.55;
                particleCount = 60;
                double angle = 2 * Math.PI * i / particleCount;
                double x = Math.cos(angle) * ringRadius;
                double y = Math.sin(angle) * ringRadius;
                double z = 0;

                double rotatedX = x * Math.cos(yaw) - z * Math.sin(yaw);
                double rotatedZ = x * Math.sin(yaw) + z * Math.cos(yaw);

                class_243 particlePosition = ringCenter.method_1031(rotatedX, y, rotatedZ);

                if (i == 5 || i == 15 || i == 25 || i == 35 || i == 45 || i == 55) {
                    world.method_8406(
                            new class_2390(new Vector3f(0.2f, 1.0f, 1.0f), 0.5f),
                            particlePosition.field_1352, particlePosition.field_1351, particlePosition.field_1350,
                            0, 0, 0);
                }
            }

            // particleCount stays 60, so the same six markers are drawn at radius 0.75.
            for (int i = 0; i < particleCount; i++) {
                ringRadius = 0.75;
                double angle = 2 * Math.PI * i / particleCount;
                double x = Math.cos(angle) * ringRadius;
                double y = Math.sin(angle) * ringRadius;
                double z = 0;

                double rotatedX = x * Math.cos(yaw) - z * Math.sin(yaw);
                double rotatedZ = x * Math.sin(yaw) + z * Math.cos(yaw);

                class_243 particlePosition = ringCenter.method_1031(rotatedX, y, rotatedZ);

                if (i == 5 || i == 15 || i == 25 || i == 35 || i == 45 || i == 55) {
                    world.method_8406(
                            new class_2390(new Vector3f(0.2f, 1.0f, 1.0f), 0.5f),
                            particlePosition.field_1352, particlePosition.field_1351, particlePosition.field_1350,
                            0, 0, 0);
                }
            }
        }

        // particleCount is 60 here on both paths: the block above leaves it at 60, and skipping
        // the block keeps the initial 60.
        ringRadius = 0.45;

        // This is 0.75 along the ring's sideways axis; both side rings sit 0.3 above ringCenter,
        // one with the offset subtracted and one with it added, so they flank the center.
        class_243 horizontalSideways = new class_243(Math.cos(yaw), 0, Math.sin(yaw)).method_1029().method_1021(0.75);

        class_243 horizontalRing1Center = ringCenter.method_1031(0, .3, 0).method_1020(horizontalSideways);
        if (player.method_5624()) {
            for (int i = 0; i < particleCount; i++) {
                double angle = 2 * Math.PI * i / particleCount;
                double x = Math.cos(angle) * ringRadius;
                double y = Math.sin(angle) * ringRadius;
                double z = 0;

                double rotatedX = x * Math.cos(yaw) - z * Math.sin(yaw);
                double rotatedZ = x * Math.sin(yaw) + z * Math.cos(yaw);

                class_243 particlePosition = horizontalRing1Center.method_1031(rotatedX, y, rotatedZ);

                world.method_8406(
                        new class_2390(new Vector3f(0, 0.9f, 1.0f), 0.5f),
                        particlePosition.field_1352, particlePosition.field_1351, particlePosition.field_1350,
                        0, 0, 0);
            }
        }

        class_243 horizontalRing2Center = ringCenter.method_1031(0, .3, 0).method_1019(horizontalSideways);
        if (player.method_5624()) {
            for (int i = 0; i < particleCount; i++) {
                double angle = 2 * Math.PI * i / particleCount;
                double x = Math.cos(angle) * ringRadius;
                double y = Math.sin(angle) * ringRadius;
                double z = 0;

                double rotatedX = x * Math.cos(yaw) - z * Math.sin(yaw);
                double rotatedZ = x * Math.sin(yaw) + z * Math.cos(yaw);

                class_243 particlePosition = horizontalRing2Center.method_1031(rotatedX, y, rotatedZ);

                world.method_8406(
                        new class_2390(new Vector3f(0, 0.9f, 1.0f), 0.5f),
                        particlePosition.field_1352, particlePosition.field_1351, particlePosition.field_1350,
                        0, 0, 0);
            }
        }
    }
    /**
     * Drains 1 on each call, plus 2 if method_5624 is true and 3 if field_3913.field_3904 is true;
     * 150 points last 150 calls with neither, or 25 with both.
     */
    public static void kuugoryokuPointTick(class_310 client) {
        if (client.field_1724 == null) return;
        if (kuugoryokuPoints <= 0) {
            return;
        }
        if (client.method_1542() && client.method_1493()) {
            return;
        }

        if (client.field_1724.method_5624()) {
            kuugoryokuPoints -= 2;
        }
        if (client.field_1724.field_3913.field_3904) {
            kuugoryokuPoints -= 3;
        }

        kuugoryokuPoints -= 1;
    }

    /**
     * Only refills points and plays field_47192; the flight flags are set by the next
     * windfavoredFlight call, which sees points > 0.
     */
    public static void beginWindfavoredFlight(class_1657 player) {
        setKuugoryokuPoints(150);
        player.method_5783(class_3417.field_47192, 1.0f, 0.5f);
        setCreativeWindfavoredTempBoolean(false);
    }

    /**
     * Zeroing the points first stops windfavoredFlight from re-enabling flight on its next call;
     * the 100 matches the max used by the cooldown bar.
     */
    public static void endWindfavoredFlight(class_1657 player) {
        setKuugoryokuPoints(0);
        player.method_31549().field_7479 = false;
        player.method_31549().field_7478 = false;
        player.method_7355();
        WindfavoredCooldown.setWindfavoredStateCooldownTicks(100);
    }
}
