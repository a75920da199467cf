/*
 * Does nothing when called, because execute has an empty body.
 */
package net.mcreator.mythicalitems.procedures;

public class WitheredAxeAbilityProcedure {

    public static void execute() {
    }
}
