package com.mivorio.dev319867.app320820;

/**
 * How a banner leaves its screen: slid up or down after its delay, or not at all.
 */
public enum LayoutMode { NONE, UP, DOWN }
