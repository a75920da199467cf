// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.util;

import java.util.Random;

/**
 * Each method forwards to one wrapped java.util.Random; create() seeds it from a fresh Random's
 * nextLong.
 */
public interface RandomSource {
    static RandomSource create() {
        return create(new Random().nextLong());
    }

    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            public void setSeed(long s) {
                random.setSeed(s);
            }

            public double m_188500_() {
                return random.nextDouble();
            }

            public float m_188501_() {
                return random.nextFloat();
            }

            public int m_188503_(int bound) {
                return random.nextInt(bound);
            }

            public double m_188583_() {
                return random.nextGaussian();
            }
        };
    }

    void setSeed(long seed);

    double m_188500_();

    float m_188501_();

    int m_188503_(int bound);

    double m_188583_();
}
