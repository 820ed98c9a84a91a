/*
 * Holds one set of beauty settings as plain serializable state: each of eighteen effects has an
 * on/off flag and an integer level. Every flag starts true and every level starts at 50, so a new
 * object has all effects enabled at level 50. Each getter and setter reads or writes exactly one
 * field, with no validation, derived values or links between fields, so callers own any range
 * rules and the order of their updates.
 */
package com.seltanix.weibu.common.bean;

import java.io.Serializable;

/**
 * Implements Serializable so a whole settings object can be written and restored through Java
 * serialization; every field is a primitive, so no other types need to be serializable.
 */
public class BeautyBean implements Serializable {

    /**
     * Flag and level are separate fields for each effect, so clearing a flag leaves its level
     * stored and re-enabling the flag brings back the earlier level.
     */
    private boolean isSmooth = true;
    /**
     * Levels are plain ints and nothing in this class clamps them, so a value such as -5 or 500 is
     * stored and returned unchanged.
     */
    private int smoothProgress = 50;
    private boolean isWhitenSkin = true;
    private int whitenSkinProgress = 50;
    private boolean isRosy = true;
    private int rosyProgress = 50;
    private boolean isSharpen = true;
    private int sharpenProgress = 50;
    private boolean isWrinklesRemoving = true;
    private int wrinklesRemovingProgress = 50;
    private boolean isDarkCirclesRemoving = true;
    private int darkCirclesRemovingProgress = 50;
    private boolean isFaceLifting = true;
    private int faceLiftingProgress = 50;
    private boolean isBigEye = true;
    private int bigEyeProgress = 50;
    private boolean isBrightEye = true;
    private int brightEyeProgress = 50;
    private boolean isLongChin = true;
    private int longChinProgress = 50;
    private boolean isSmallMouth = true;
    private int smallMouthProgress = 50;
    private boolean isWhiteTeeth = true;
    private int whiteTeethProgress = 50;
    private boolean isNoseNarrowing = true;
    private int noseNarrowingProgress = 50;
    private boolean isNoseLengthening = true;
    private int noseLengtheningProgress = 50;
    private boolean isFaceShortening = true;
    private int faceShorteningProgress = 50;
    private boolean isMandibleSlimming = true;
    private int mandibleSlimmingProgress = 50;
    private boolean isCheekboneSlimming = true;
    private int cheekboneSlimmingProgress = 50;
    private boolean isForeheadShortening = true;
    /**
     * Last of the eighteen flag/level pairs; nothing in this class loops over the fields, so a new
     * effect needs its own field pair plus four accessors in the same pattern.
     */
    private int foreheadShorteningProgress = 50;

    /**
     * The boolean accessors use the isX/setX bean form, so bean tooling sees the property as
     * smooth while the field keeps the is prefix.
     */
    public boolean isSmooth() {
        return isSmooth;
    }

    /**
     * Writes only the flag; smoothProgress keeps whatever level it already had.
     */
    public void setSmooth(boolean smooth) {
        isSmooth = smooth;
    }

    public int getSmoothProgress() {
        return smoothProgress;
    }

    /**
     * Stores the level as given: starting from the default 50, passing 80 makes getSmoothProgress
     * return 80 whether or not the flag is on.
     */
    public void setSmoothProgress(int smoothProgress) {
        this.smoothProgress = smoothProgress;
    }

    public boolean isWhitenSkin() {
        return isWhitenSkin;
    }

    /**
     * Like setSmooth, this changes only the whitening flag and leaves whitenSkinProgress alone.
     */
    public void setWhitenSkin(boolean whitenSkin) {
        isWhitenSkin = whitenSkin;
    }

    public int getWhitenSkinProgress() {
        return whitenSkinProgress;
    }

    public void setWhitenSkinProgress(int whitenSkinProgress) {
        this.whitenSkinProgress = whitenSkinProgress;
    }

    public boolean isRosy() {
        return isRosy;
    }

    public void setRosy(boolean rosy) {
        isRosy = rosy;
    }

    public int getRosyProgress() {
        return rosyProgress;
    }

    public void setRosyProgress(int rosyProgress) {
        this.rosyProgress = rosyProgress;
    }

    public boolean isSharpen() {
        return isSharpen;
    }

    public void setSharpen(boolean sharpen) {
        isSharpen = sharpen;
    }

    /**
     * Returns the stored level even when isSharpen() is false, so code that applies the effect
     * must check the flag itself.
     */
    public int getSharpenProgress() {
        return sharpenProgress;
    }

    public void setSharpenProgress(int sharpenProgress) {
        this.sharpenProgress = sharpenProgress;
    }

    public boolean isWrinklesRemoving() {
        return isWrinklesRemoving;
    }

    public void setWrinklesRemoving(boolean wrinklesRemoving) {
        isWrinklesRemoving = wrinklesRemoving;
    }

    public int getWrinklesRemovingProgress() {
        return wrinklesRemovingProgress;
    }

    /**
     * No range check happens here either; the value reaches getWrinklesRemovingProgress exactly as
     * passed.
     */
    public void setWrinklesRemovingProgress(int wrinklesRemovingProgress) {
        this.wrinklesRemovingProgress = wrinklesRemovingProgress;
    }

    public boolean isDarkCirclesRemoving() {
        return isDarkCirclesRemoving;
    }

    public void setDarkCirclesRemoving(boolean darkCirclesRemoving) {
        isDarkCirclesRemoving = darkCirclesRemoving;
    }

    public int getDarkCirclesRemovingProgress() {
        return darkCirclesRemovingProgress;
    }

    public void setDarkCirclesRemovingProgress(int darkCirclesRemovingProgress) {
        this.darkCirclesRemovingProgress = darkCirclesRemovingProgress;
    }

    public boolean isFaceLifting() {
        return isFaceLifting;
    }

    public void setFaceLifting(boolean faceLifting) {
        isFaceLifting = faceLifting;
    }

    public int getFaceLiftingProgress() {
        return faceLiftingProgress;
    }

    public void setFaceLiftingProgress(int faceLiftingProgress) {
        this.faceLiftingProgress = faceLiftingProgress;
    }

    public boolean isBigEye() {
        return isBigEye;
    }

    /**
     * Changing this flag does not touch bigEyeProgress, which keeps its earlier or default value
     * of 50.
     */
    public void setBigEye(boolean bigEye) {
        isBigEye = bigEye;
    }

    public int getBigEyeProgress() {
        return bigEyeProgress;
    }

    /**
     * Any int is accepted, including negatives, because the setter assigns directly.
     */
    public void setBigEyeProgress(int bigEyeProgress) {
        this.bigEyeProgress = bigEyeProgress;
    }

    public boolean isBrightEye() {
        return isBrightEye;
    }

    public void setBrightEye(boolean brightEye) {
        isBrightEye = brightEye;
    }

    public int getBrightEyeProgress() {
        return brightEyeProgress;
    }

    public void setBrightEyeProgress(int brightEyeProgress) {
        this.brightEyeProgress = brightEyeProgress;
    }

    public boolean isLongChin() {
        return isLongChin;
    }

    public void setLongChin(boolean longChin) {
        isLongChin = longChin;
    }

    public int getLongChinProgress() {
        return longChinProgress;
    }

    public void setLongChinProgress(int longChinProgress) {
        this.longChinProgress = longChinProgress;
    }

    public boolean isSmallMouth() {
        return isSmallMouth;
    }

    public void setSmallMouth(boolean smallMouth) {
        isSmallMouth = smallMouth;
    }

    public int getSmallMouthProgress() {
        return smallMouthProgress;
    }

    public void setSmallMouthProgress(int smallMouthProgress) {
        this.smallMouthProgress = smallMouthProgress;
    }

    public boolean isWhiteTeeth() {
        return isWhiteTeeth;
    }

    public void setWhiteTeeth(boolean whiteTeeth) {
        isWhiteTeeth = whiteTeeth;
    }

    public int getWhiteTeethProgress() {
        return whiteTeethProgress;
    }

    /**
     * Stores the level independently of isWhiteTeeth, so both must be set when switching the
     * effect on at a chosen level.
     */
    public void setWhiteTeethProgress(int whiteTeethProgress) {
        this.whiteTeethProgress = whiteTeethProgress;
    }

    public boolean isNoseNarrowing() {
        return isNoseNarrowing;
    }

    public void setNoseNarrowing(boolean noseNarrowing) {
        isNoseNarrowing = noseNarrowing;
    }

    public int getNoseNarrowingProgress() {
        return noseNarrowingProgress;
    }

    public void setNoseNarrowingProgress(int noseNarrowingProgress) {
        this.noseNarrowingProgress = noseNarrowingProgress;
    }

    public boolean isNoseLengthening() {
        return isNoseLengthening;
    }

    public void setNoseLengthening(boolean noseLengthening) {
        isNoseLengthening = noseLengthening;
    }

    public int getNoseLengtheningProgress() {
        return noseLengtheningProgress;
    }

    public void setNoseLengtheningProgress(int noseLengtheningProgress) {
        this.noseLengtheningProgress = noseLengtheningProgress;
    }

    public boolean isFaceShortening() {
        return isFaceShortening;
    }

    public void setFaceShortening(boolean faceShortening) {
        isFaceShortening = faceShortening;
    }

    public int getFaceShorteningProgress() {
        return faceShorteningProgress;
    }

    /**
     * The level is kept even while the face shortening flag is false.
     */
    public void setFaceShorteningProgress(int faceShorteningProgress) {
        this.faceShorteningProgress = faceShorteningProgress;
    }

    public boolean isMandibleSlimming() {
        return isMandibleSlimming;
    }

    public void setMandibleSlimming(boolean mandibleSlimming) {
        isMandibleSlimming = mandibleSlimming;
    }

    public int getMandibleSlimmingProgress() {
        return mandibleSlimmingProgress;
    }

    public void setMandibleSlimmingProgress(int mandibleSlimmingProgress) {
        this.mandibleSlimmingProgress = mandibleSlimmingProgress;
    }

    public boolean isCheekboneSlimming() {
        return isCheekboneSlimming;
    }

    public void setCheekboneSlimming(boolean cheekboneSlimming) {
        isCheekboneSlimming = cheekboneSlimming;
    }

    public int getCheekboneSlimmingProgress() {
        return cheekboneSlimmingProgress;
    }

    /**
     * Direct assignment with no bounds, like every other level setter in this class.
     */
    public void setCheekboneSlimmingProgress(int cheekboneSlimmingProgress) {
        this.cheekboneSlimmingProgress = cheekboneSlimmingProgress;
    }

    public boolean isForeheadShortening() {
        return isForeheadShortening;
    }

    public void setForeheadShortening(boolean foreheadShortening) {
        isForeheadShortening = foreheadShortening;
    }

    public int getForeheadShorteningProgress() {
        return foreheadShorteningProgress;
    }

    /**
     * Last level setter; like the rest, it changes no other field and does no validation.
     */
    public void setForeheadShorteningProgress(int foreheadShorteningProgress) {
        this.foreheadShorteningProgress = foreheadShorteningProgress;
    }
}
