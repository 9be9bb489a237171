/*
 * Holds app-wide constants: asset folder names and paths, a mutable exit flag, and a palette of
 * hex color strings.
 */
package com.solririo.smokephoto.smokename.Utils;

public class Constant {
    public static final String photoFolderName = "PhotoSmokeThumb";
    public static final String textFolderName = "TextSmokeThumb";

    public static final String photoEffectPath = "effect/photoEffect/";
    public static final String textEffectPath = "effect/textEffect/";

    /**
     * Unlike the other fields this one is not final, so any class can change it.
     */
    public static boolean exit = false;


    /**
     * Nineteen #RRGGBB strings; the trailing comma is legal Java.
     */
    public static final String[] allColors = {
            "#ffffff",
            "#FFC107",
            "#2196F3",
            "#607D8B",
            "#795548",
            "#00BCD4",
            "#FF5722",
            "#673AB7",
            "#4CAF50",
            "#9E9E9E",
            "#3F51B5",
            "#03A9F4",
            "#8BC34A",
            "#CDDC39",
            "#FF9800",
            "#9C27B0",
            "#F44336",
            "#009688",
            "#FFEB3B",

    };

}
