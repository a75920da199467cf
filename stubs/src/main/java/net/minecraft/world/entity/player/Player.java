// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public final InventoryMenu f_36095_ = new InventoryMenu(inventory);
    public AbstractContainerMenu f_36096_ = f_36095_;
    private int attackStrengthTicker;

    protected Player(Level level, String name) {
        super(null, level, 20.0);
        this.name = name;
        // Derived from the name as for an offline player, while the game takes the UUID from the
        // player's GameProfile.
        uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public String m_6302_() {
        return name;
    }

    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    /**
     * Always false here, so creative mode never spares food or durability; in the game it follows
     * the player's game mode.
     */
    public boolean m_7500_() {
        return false;
    }

    /**
     * Messages are dropped in this stub, while the game shows them in chat or on the action bar.
     */
    public void m_5661_(Component message, boolean actionBar) {
    }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand.get(0);
            default -> inventory.f_35975_.get(slot.getIndex());
        };
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.selected, stack);
            case OFFHAND -> inventory.offhand.set(0, stack);
            default -> inventory.f_35975_.set(slot.getIndex(), stack);
        }
    }

    /** Throws the stack into the world in front of the player. */
    public ItemEntity m_36176_(ItemStack stack, boolean includeName) {
        if (stack.m_41619_()) return null;
        // Unlike the game, this stub sets no thrower, pickup delay or throw motion, and it ignores
        // includeName.
        ItemEntity item = new ItemEntity(f_19853_, m_20185_(), m_20186_() + 1.3, m_20189_(), stack);
        f_19853_.m_7967_(item);
        return item;
    }

    /** Attack charge: ticks since the last attack over the held weapon's attack delay, up to 1. */
    public float m_36403_(float partialTick) {
        Item held = m_21205_().m_41720_();
        float speed = 4.0F + (held instanceof TieredItem t ? t.getAttackSpeed() : 0.0F);
        return Math.max(0.0F, Math.min(1.0F, (attackStrengthTicker + partialTick) * speed / 20.0F));
    }

    /**
     * A melee hit in the game's order: AttackEntityEvent and the weapon's onLeftClickEntity, the
     * charge is read and reset, then damage scaled by it and the weapon's hurtEnemy.
     */
    public void attack(Entity target) {
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target))) return;
        ItemStack weapon = m_21205_();
        Item held = weapon.m_41720_();
        if (!weapon.m_41619_() && held.onLeftClickEntity(weapon, this, target)) return;
        float charge = m_36403_(0.5F);
        attackStrengthTicker = 0;
        // Unlike the game's attack, this stub adds no critical, sweep, knockback or enchantment
        // bonus.
        float damage = (float) m_21051_(Attributes.f_22281_).getValue() + (held instanceof TieredItem t ? t.getAttackDamage() : 0.0F);
        damage *= 0.2F + charge * charge * 0.8F;
        if (target.m_6469_(DamageSource.m_19344_(this), damage) && target instanceof LivingEntity living && !weapon.m_41619_())
            held.m_7579_(weapon, living, this);
    }

    /** Players leave nothing behind and stay in the level until they respawn. */
    protected void dropAllDeathLoot(DamageSource source) {
    }

    /** PlayerTickEvent START, the living tick, cooldowns and inventory ticks, then END. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.tick();
        cooldowns.tick();
        attackStrengthTicker++;
        for (int i = 0; i < inventory.m_6643_(); i++) {
            ItemStack stack = inventory.m_8020_(i);
            if (!stack.m_41619_()) stack.m_41720_().m_6883_(stack, f_19853_, this, i, i == inventory.selected);
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
