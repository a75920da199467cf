// Stand-in for Brigadier (the game's command library), written from this mod's calls; not Brigadier's code.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Reads one space-separated word of the input. */
public interface ArgumentType<T> {
    T parse(String word) throws CommandSyntaxException;
}
