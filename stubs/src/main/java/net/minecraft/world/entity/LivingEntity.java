// Stand-in for the host game (Minecraft 1.19.2), written from this mod's calls; not the game's code.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/** Health, effects, attributes, equipment and the damage and death flow. */
public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Brain<?> brain = new Brain<>();
    private final RandomSource random = RandomSource.create();
    private float health;
    private InteractionHand usedItemHand = InteractionHand.MAIN_HAND;
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;

    protected LivingEntity(EntityType<?> type, Level level, double maxHealth) {
        super(type, level);
        m_21051_(Attributes.f_22276_).m_22100_(maxHealth);
        health = (float) maxHealth;
    }

    /** The attribute instance, made with the attribute's default on first use. */
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.computeIfAbsent(attribute, AttributeInstance::new);
    }

    public float m_21223_() {
        return health;
    }

    public float m_21233_() {
        return (float) m_21051_(Attributes.f_22276_).getValue();
    }

    public void m_21153_(float value) {
        health = Math.max(0.0F, Math.min(value, m_21233_()));
    }

    public void m_5634_(float amount) {
        // No LivingHealEvent is posted here, unlike Forge, whose heal can be cancelled or changed
        // by that event.
        if (health > 0.0F) m_21153_(health + amount);
    }

    public boolean m_6084_() {
        return super.m_6084_() && health > 0.0F;
    }

    public RandomSource m_217043_() {
        return random;
    }

    public Brain<?> m_6274_() {
        return brain;
    }

    public boolean m_21023_(MobEffect effect) {
        return activeEffects.containsKey(effect);
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return activeEffects.get(effect);
    }

    public Collection<MobEffectInstance> m_21220_() {
        return activeEffects.values();
    }

    public Map<MobEffect, MobEffectInstance> m_21221_() {
        return activeEffects;
    }

    /** Adds the effect, or upgrades the one there; true if either happened. */
    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance old = activeEffects.get(effect.m_19544_());
        if (old == null) {
            activeEffects.put(effect.m_19544_(), effect);
            return true;
        }
        // There are no canBeAffected check, effect events or effect callbacks here, unlike the
        // game's addEffect.
        return old.update(effect);
    }

    public void m_147215_(MobEffectInstance effect, Entity source) {
        activeEffects.put(effect.m_19544_(), effect);
    }

    public boolean m_21195_(MobEffect effect) {
        return activeEffects.remove(effect) != null;
    }

    public boolean m_21219_() {
        boolean any = !activeEffects.isEmpty();
        activeEffects.clear();
        return any;
    }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack m_21205_() {
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    public ItemStack m_21206_() {
        return m_21120_(InteractionHand.OFF_HAND);
    }

    /**
     * Empty in this stub; the game's swing starts the arm animation and tells clients.
     */
    public void m_21190_(InteractionHand hand) {
    }

    /** Starts using (eating, drinking) the held item; it finishes after its use duration. */
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_()) return;
        useItem = stack;
        usedItemHand = hand;
        useItemRemaining = stack.m_41720_().m_8105_(stack);
    }

    public InteractionHand m_7655_() {
        return usedItemHand;
    }

    /** Moves here when the spot is inside the level's height; true if it moved. */
    public boolean m_20984_(double x, double y, double z, boolean particles) {
        // Checks only the height range; the game's random teleport also searches down for ground
        // and rejects spots that collide.
        if (y < f_19853_.m_141937_() || y >= f_19853_.m_151558_()) return false;
        m_6021_(x, y, z);
        return true;
    }

    /** Posts LivingAttackEvent, then LivingHurtEvent, then takes the health; at 0 it dies. */
    public boolean m_6469_(DamageSource source, float amount) {
        if (f_19853_.f_46443_ || !m_6084_()) return false;
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        // Armour, absorption, invulnerability frames and LivingDamageEvent are all skipped, so the
        // event amount comes straight off health, unlike the game.
        if (MinecraftForge.EVENT_BUS.post(hurt) || hurt.getAmount() <= 0.0F) return false;
        m_21153_(health - hurt.getAmount());
        if (health <= 0.0F) die(source);
        return true;
    }

    /** A cancelled LivingDeathEvent leaves the entity alive with whatever health it was given. */
    public void die(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        dropAllDeathLoot(source);
    }

    protected void dropAllDeathLoot(DamageSource source) {
        List<ItemEntity> drops = new ArrayList<>();
        for (ItemStack stack : deathDrops()) drops.add(new ItemEntity(f_19853_, m_20185_(), m_20186_(), m_20189_(), stack));
        // Looting is always 0 and recently-hit always true here, while the game takes both from
        // the killer and the last hit.
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops, 0, true))) drops.forEach(f_19853_::m_7967_);
        // Removed at once, while the game keeps a dead entity for its death animation before
        // removing it.
        discard();
    }

    protected List<ItemStack> deathDrops() {
        return List.of();
    }

    /** Posts LivingTickEvent, counts effects down and finishes item use. */
    public void tick() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        activeEffects.values().removeIf(effect -> !effect.tick());
        if (!useItem.m_41619_() && --useItemRemaining <= 0) {
            ItemStack result = useItem.m_41720_().m_5922_(useItem, f_19853_, this);
            useItem = ItemStack.f_41583_;
            setItemInHand(usedItemHand, result);
        }
    }
}
