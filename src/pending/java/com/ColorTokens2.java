/*
 * Maps named color tokens onto palette shades, where each token is a long copied from
 * PaletteColors when the class initializes. Most tokens point straight at one shade. A few are
 * aliases of other tokens, so changing the source shade moves every alias with it. Each alias is
 * declared after the token it copies, which means it reads a value that has already been assigned.
 * Several tokens can therefore share one shade, and a shade can be reached by more than one name.
 */
package com;

public final class ColorTokens2 {
    public static final long colorTokenI = PaletteColors.shadeA;
    public static final long colorTokenH = PaletteColors.shadeB;
    public static final long colorTokenM = PaletteColors.shadeFF;
    public static final long colorTokenC = PaletteColors.shadeE;
    public static final long colorTokenV = PaletteColors.shadeF;
    public static final long colorTokenG = PaletteColors.shadeG;
    public static final long colorTokenAE = PaletteColors.shadeH;
    /**
     * Alias of colorTokenG, so it always equals the shadeG value.
     */
    public static final long colorTokenN = ColorTokens2.colorTokenG;
    public static final long colorTokenF = PaletteColors.shadeK;
    public static final long colorTokenU = PaletteColors.shadeEE;
    public static final long colorTokenAG = PaletteColors.shadeZ;
    public static final long colorTokenK = PaletteColors.shadeAA;
    public static final long colorTokenT = PaletteColors.shadeCC;
    public static final long colorTokenJ = PaletteColors.shadeBB;
    public static final long colorTokenE = PaletteColors.shadeDD;
    public static final long colorTokenQ = PaletteColors.shadeKK;
    public static final long colorTokenL = PaletteColors.shadeGG;
    public static final long colorTokenX = PaletteColors.shadeJJ;
    public static final long colorTokenO = PaletteColors.shadeW;
    public static final long colorTokenS = PaletteColors.shadeY;
    public static final long colorTokenR = PaletteColors.shadeX;
    public static final long colorTokenAB = PaletteColors.shadeR;
    public static final long colorTokenAC = PaletteColors.shadeQ;
    public static final long colorTokenAD = PaletteColors.shadeU;
    public static final long colorTokenD = PaletteColors.shadeT;
    public static final long colorTokenAA = PaletteColors.shadeS;
    public static final long colorTokenAF = PaletteColors.shadeP;
    public static final long colorTokenA = PaletteColors.shadeV;
    /**
     * colorTokenY copies colorTokenA, and colorTokenZ copies Y, so both end at shadeV.
     */
    public static final long colorTokenY = ColorTokens2.colorTokenA;
    public static final long colorTokenZ = ColorTokens2.colorTokenY;
    public static final long colorTokenP = PaletteColors.shadeLL;
    public static final long colorTokenAI = PaletteColors.shadeQQ;
    public static final long colorTokenW = PaletteColors.shadeII;
    public static final long colorTokenB = PaletteColors.shadeD;
    public static final long colorTokenAH = PaletteColors.shadeOO;
}
