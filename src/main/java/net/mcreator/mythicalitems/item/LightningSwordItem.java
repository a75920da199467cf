/*
 * Defines a sword that calls down lightning on full-strength hits. onLeftClickEntity stores the
 * attacker's strength in a static field before delegating, and m_7579_ reads that field on the
 * server. At 1.0 or more, it spawns a bolt at the target and rolls a 3% chance for 2.0 extra
 * damage. Because the field is static, every instance and every player write to the same value, so
 * the read depends on the store happening earlier in the same attack.
 */
package net.mcreator.mythicalitems.item;

import java.util.List;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LightningSwordItem extends SwordItem {
    /**
     * One shared generator serves every instance and feeds only the 3% roll.
     */
    private static final Random random = new Random();

    /**
     * The attacker's attack strength when the hit began; the game resets it before m_7579_ runs.
     */
    private static float attackStrength;

    public LightningSwordItem() {
        super(new Tier() {
                  public int m_6609_() {
                      return 99999;
                  }

                  public float m_6624_() {
                      return 4f;
                  }

                  public float m_6631_() {
                      return 4f;
                  }

                  public int m_6604_() {
                      return 4;
                  }

                  public int m_6601_() {
                      return 2;
                  }

                  public Ingredient m_6282_() {
                      return Ingredient.m_151265_();
                  }
              }, 3, -2.4f,
              new Item.Properties().m_41491_(CreativeModeTab.f_40757_).m_41486_());
    }


    @Override
    public void m_7373_(ItemStack stack, Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(stack, world, list, flag);
        list.add(Component.m_237113_("Forged in Olympus, blessed by the god of the storm").m_130938_(style -> style.m_131140_(ChatFormatting.DARK_GRAY).m_131136_(true)));
        list.add(Component.m_237113_("[On Hit]: strike enemies with lightning, 3% chance to do extra damage").m_130938_(style -> style.m_131140_(ChatFormatting.GRAY).m_131136_(true)));
    }

    @Override
    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) {
        // The value is stored before super, so it is in place when m_7579_ reads it later in the
        // same attack.
        attackStrength = player.m_36403_(0.5F);
        return super.onLeftClickEntity(stack, player, entity);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (!attacker.m_9236_().f_46443_) {
            // This cast is valid only on the server side.
            ServerLevel world = (ServerLevel) attacker.m_9236_();

            if (attacker instanceof Player player) {
                // Only a full attack strength of 1.0 triggers lightning, so lower values never strike.
                if (attackStrength >= 1.0F) {
                    Vec3 pos = target.m_20182_();
                    LightningBolt lightningBolt = EntityType.f_20465_.m_20615_(world);
                    // The factory result is null-checked; with no bolt, nothing spawns, but the
                    // bonus roll below still runs.
                    if (lightningBolt != null) {
                        lightningBolt.m_6027_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
                        lightningBolt.m_20874_(true);
                        world.m_7967_(lightningBolt);
                    }

                    // nextFloat is uniform in [0, 1), so values below 0.03 come up 3 times in 100;
                    // because this sits inside the strength check, only full-strength hits ever
                    // roll.
                    if (random.nextFloat() < 0.03f) {
                        // This 2.0 is a separate damage call from the sword's own hit.
                        target.m_6469_(DamageSource.f_19306_, 2.0f);
                    }
                }
            }
        }

        // super runs for every hit on both sides, whatever the stored strength.
        return super.m_7579_(stack, target, attacker);
    }

    @Override
	public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
		super.m_6883_(stack, level, entity, slot, selected);
		// This is the same "Unbreakable" write as the other swords; repeating it on each call
		// keeps the entry present.
		if (!stack.m_41782_() || !stack.m_41783_().m_128471_("Unbreakable")) {
			stack.m_41784_().m_128379_("Unbreakable", true);
		}
	}
}
