/*
 * Applies configured attribute modifiers to a living entity. applyAttributeModifiers reads a
 * multiplier and an additive value for entityKey from twenty config maps, covering ten attributes,
 * and passes each pair with two fixed UUIDs to applyModifier. applyModifier removes any modifiers
 * with those UUIDs before adding new ones, so calling it again overwrites the earlier values
 * instead of stacking them. For field_23716 it also moves the entity's current health by the same
 * amount the attribute's value changed.
 */
package com.norvatro.chargedmobs;

import com.norvatro.chargedmobs.config.ModConfig;

import java.util.UUID;

import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Unique;

public class ChargedHelper {
    /**
     * Each of the ten calls reads from two maps using entityKey. A key missing from a map gives
     * null, which applyModifier turns into 0, so every attribute the entity has still receives
     * both modifiers.
     */
    @Unique
    public static void applyAttributeModifiers(class_1309 entity, ModConfig config, String entityKey) {
        // 为每个属性定义对应的UUID
        UUID damageMul = UUID.fromString("04A56C85-D5EF-4924-B8EC-B239422C5410");
        // The UUIDs are fixed literals rather than generated per call, so every call uses the same
        // pair for a given attribute and applyModifier can find and remove what an earlier call
        // added.
        UUID damageAdd = UUID.fromString("93676D03-D7A5-4D05-8216-75CA23793636");
        UUID armorMul = UUID.fromString("4F99AF93-643F-47A5-97AB-89961510B1EA");
        UUID armorAdd = UUID.fromString("62ABF023-C1D2-49D9-BF6E-5B4BDCEA5171");
        UUID toughnessMul = UUID.fromString("C660173F-D8FD-4F36-A631-470582F369B1");
        UUID toughnessAdd = UUID.fromString("CA2DDD86-D871-4962-9D5C-06BE876A5D34");
        UUID knockbackMul = UUID.fromString("C6DA7DBD-F498-4CED-B511-F2ED6E7D4A5D");
        UUID knockbackAdd = UUID.fromString("AC3D37C7-62D6-4214-9091-7A0A9D1E9731");
        UUID knockbackResistanceMul = UUID.fromString("35E3D199-01CF-466E-9315-70F4560913CC");
        UUID knockbackResistanceAdd = UUID.fromString("18CFEDD3-9459-40E4-B1F8-B1841EA24207");
        UUID followRangeMul = UUID.fromString("3AE9EB9A-03C6-4B5D-96E8-835A3918FE19");
        UUID followRangeAdd = UUID.fromString("8496BDD4-05E4-4E69-ADC1-4A1168BB76CB");
        UUID healthMul = UUID.fromString("F02DAD5A-D077-422D-9E77-76A72302D15E");
        UUID healthAdd = UUID.fromString("AA64B117-4F06-460B-BD2D-D4FDA8546B9D");
        UUID moveSpeedMul = UUID.fromString("BF31C0AD-FE0B-4EFD-A664-D78C5C8C514C");
        UUID moveSpeedAdd = UUID.fromString("0231DD5F-58E8-429E-975D-82859C4D2DE4");
        UUID flyingSpeedMul = UUID.fromString("EF0C629E-2046-4E05-9693-37559961B0E1");
        UUID flyingSpeedAdd = UUID.fromString("C1408C86-7D1F-48A5-AB1C-4BAFB730CF5D");
        UUID spawnReinforcementsMul = UUID.fromString("D0889F41-6546-4D36-8144-ECF2920FDEA2");
        UUID spawnReinforcementsAdd = UUID.fromString("C255989F-CD94-4FF7-9AA1-D1B0DB7D3E06");

        // 以下UUID当前未被使用
        UUID drownedHealthMul = UUID.fromString("50FFC94C-3689-4FED-8E0D-81041A55419D");
        UUID drownedHealthAdd = UUID.fromString("1DE35C23-0C73-40CB-BEE0-C9FD8E52C18C");
        UUID phantomHealthMul = UUID.fromString("968BFC0D-6432-4812-9DED-A9385143523E");
        UUID phantomHealthAdd = UUID.fromString("F6079C08-AB3B-4C28-B928-546C64C03B00");
        UUID huskHealthMul = UUID.fromString("3614D9CC-385B-42CE-8E96-57FD5BFDD9E3");
        UUID huskHealthAdd = UUID.fromString("40D02216-63EC-4F39-9B9F-E0760F6A2355");
        UUID zombiePiglinHealthMul = UUID.fromString("28E602CF-9413-4AAA-9BEB-086A2326C54A");
        UUID zombiePiglinHealthAdd = UUID.fromString("EA07F3E1-2998-46AC-8B98-335062A99872");
        UUID zomebieHealthMul = UUID.fromString("25552285-FB35-4469-9894-C5FE7838B73D");
        UUID zomebieHealthAdd = UUID.fromString("25180976-4B98-4E29-906E-8910BA8CE4A4");
        UUID ghastHealthMul = UUID.fromString("699000AE-AC55-417F-882F-2A98779BB9AB");
        UUID ghastHealthAdd = UUID.fromString("EAABC272-EF64-4D89-845C-CE1839D76C08");
        UUID allayHealthMul = UUID.fromString("098B86CE-B510-4615-BF73-CD43B688C0E0");
        UUID allayHealthAdd = UUID.fromString("E78622E4-82C7-4ED0-A497-BF09BAD2C6EC");
        UUID echoHealthMul = UUID.fromString("15D9D0AC-C246-4C82-9442-94AEF873CF3D");
        UUID echoHealthAdd = UUID.fromString("424842D0-F2EA-4BEF-B38A-CF133F79C947");
        UUID skeletomHealthMul = UUID.fromString("29D57B31-ACDD-4F8A-A8D4-E32201AE671F");
        UUID skeletomHealthAdd = UUID.fromString("EFD40E19-28D9-4C9E-B39D-7F3610BB0E4C");
        UUID withHealthMul = UUID.fromString("04D5F5C9-C673-4FAD-BDB3-2A44B78FAE9C");
        UUID withHealthAdd = UUID.fromString("FE4CEE88-7C97-4E43-8F6E-07D5DC898D14");
        UUID zombieHealthMul = UUID.fromString("58735D9A-FD64-4A21-BD03-A6DFF2134A48");
        UUID zombieHealthAdd = UUID.fromString("148F293A-88FC-429E-BB24-A8AEE9FD897B");
        UUID zombieHogHealthMul = UUID.fromString("543BAAA0-2738-4EA9-ACE8-66BBE095F8C1");
        UUID zombieHogHealthAdd = UUID.fromString("364682AE-D385-48F0-BE97-D9C65F9FEC68");

        // 应用所有属性修饰符
        applyModifier(entity, class_5134.field_23721, damageMul, damageAdd, 
            config.damageMul.get(entityKey), config.damageAdd.get(entityKey));
            
        applyModifier(entity, class_5134.field_23724, armorMul, armorAdd,
            config.armorMul.get(entityKey), config.armorAdd.get(entityKey));
            
        applyModifier(entity, class_5134.field_23725, toughnessMul, toughnessAdd,
            config.toughnessMul.get(entityKey), config.toughnessAdd.get(entityKey));
            
        applyModifier(entity, class_5134.field_23722, knockbackMul, knockbackAdd,
            config.knockbackMul.get(entityKey), config.knockbackAdd.get(entityKey));
            
        applyModifier(entity, class_5134.field_23718, knockbackResistanceMul, knockbackResistanceAdd,
            config.knockbackResistanceMul.get(entityKey), config.knockbackResistanceAdd.get(entityKey));
            
        applyModifier(entity, class_5134.field_23717, followRangeMul, followRangeAdd,
            config.followRangeMul.get(entityKey), config.followRangeAdd.get(entityKey));
            
        // field_23716 is the only attribute for which applyModifier also rewrites the entity's
        // current health.
        applyModifier(entity, class_5134.field_23716, healthMul, healthAdd,
            config.healthMul.get(entityKey), config.healthAdd.get(entityKey));
            
        applyModifier(entity, class_5134.field_23719, moveSpeedMul, moveSpeedAdd,
            config.moveSpeedMul.get(entityKey), config.moveSpeedAdd.get(entityKey));
            
        applyModifier(entity, class_5134.field_23720, flyingSpeedMul, flyingSpeedAdd,
            config.flyingSpeedMul.get(entityKey), config.flyingSpeedAdd.get(entityKey));
            
        applyModifier(entity, class_5134.field_23727, spawnReinforcementsMul, spawnReinforcementsAdd,
            config.spawnReinforcementsMul.get(entityKey), config.spawnReinforcementsAdd.get(entityKey));

    }

    /**
     * Replaces this mod's two modifiers on a single attribute. For field_23716 it keeps the gap
     * between current and maximum health, clamped to the new range.
     */
    @Unique
    private static void applyModifier(class_1309 entity, class_1320 attribute, UUID mul, UUID add, Double mulValue, Double addValue) {
        class_1324 instance = entity.method_5996(attribute);
        // If the entity lacks this attribute, nothing is changed, including its health.
        if (instance == null) return;
        
        // 保存旧的最大生命值和当前生命值
        double oldHealth = 0;
        double oldMaxHealth = 0;
        // This is a reference comparison with the registered attribute constant.
        boolean isMaxHealth = attribute == class_5134.field_23716;
        
        if (isMaxHealth) {
            // The old values must be captured before the removal below, because removing the
            // modifiers already changes method_6194.
            oldHealth = entity.method_6032();
            oldMaxHealth = instance.method_6194();
        }
    
        // 移除之前的修饰符
        instance.method_6200(mul);
        instance.method_6200(add);
        
        // A null from a missing config key becomes 0, and both modifiers are still added with that
        // amount.
        double totalMultiplier = mulValue != null ? mulValue : 0;
        double totalAddition = addValue != null ? addValue : 0;
        
        // 添加新的修饰符
        instance.method_26837(new class_1322(add, "chargedadd", 
            totalAddition, class_1322.class_1323.field_6328));
        instance.method_26837(new class_1322(mul, "chargedmul", 
            totalMultiplier, class_1322.class_1323.field_6331));
            
        // 如果是最大生命值属性，在修改后同步更新当前生命值
        if (isMaxHealth) {
            // For example, with old max 20, old health 15 and new max 40, the increase is 20 and
            // health becomes 35. With old max 20, health 20 and new max 10, health becomes 10.
            double newMaxHealth = instance.method_6194();
            
            // 计算生命值变化
            double healthIncrease = newMaxHealth - oldMaxHealth;
            
            // 直接增加等量的当前生命值
            double newHealth = oldHealth + healthIncrease;
            
            // 确保生命值不超过最大值且不低于0
            newHealth = Math.min(newHealth, newMaxHealth);
            // The upper clamp matters when the maximum shrinks, and the lower one keeps the result
            // from going below 0. With old max 40, health 5 and new max 20, the result is -15,
            // which is raised to 0.
            newHealth = Math.max(newHealth, 0);
            
            // The computed double is narrowed to float for the setter.
            entity.method_6033((float)newHealth);
        }
    }
}
