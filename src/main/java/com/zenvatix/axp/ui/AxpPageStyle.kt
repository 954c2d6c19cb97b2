/*
 * Immutable holder for page chrome settings: top app bar colors and elevation, whether system bars
 * are drawn edge to edge and with which SystemBarStyle, and search bar colors. Every value is
 * fixed in the constructor and never changes afterwards. equals, hashCode and toString all cover
 * the same seven properties, so two instances built from equal arguments compare equal, hash alike
 * and print the same.
 */
package com.zenvatix.axp.ui

import androidx.activity.SystemBarStyle
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

public class AxpPageStyle {

    /**
     * Colors default to Color.Unspecified and elevation to 0.dp, and the system bar default gives
     * SystemBarStyle.auto transparent ARGB for both of its colors. searchBarContentColor defaults
     * to the searchBarContainerColor that was passed, so giving only a container color sets both
     * search bar colors to that value.
     */
    public constructor(
        topAppBarContainerColor: Color = Color.Unspecified,
        topAppBarContentColor: Color = Color.Unspecified,
        topAppBarElevation: Dp = 0.dp,
        enableSystemBarsEdgeToEdge: Boolean = true,
        systemBarStyle: SystemBarStyle = SystemBarStyle.auto(
            Color.Transparent.toArgb(),
            Color.Transparent.toArgb()
        ),
        searchBarContainerColor: Color = Color.Unspecified,
        searchBarContentColor: Color = searchBarContainerColor
    ) {
        this.enableSystemBarsEdgeToEdge = enableSystemBarsEdgeToEdge
        this.systemBarStyle = systemBarStyle
        this.topAppBarContainerColor = topAppBarContainerColor
        this.topAppBarContentColor = topAppBarContentColor
        this.topAppBarElevation = topAppBarElevation
        this.searchBarContainerColor = searchBarContainerColor
        this.searchBarContentColor = searchBarContentColor
    }


    public val enableSystemBarsEdgeToEdge: Boolean
    public val systemBarStyle: SystemBarStyle
    public val topAppBarContainerColor: Color
    public val topAppBarContentColor: Color
    public val topAppBarElevation: Dp
    public val searchBarContainerColor: Color

    public val searchBarContentColor: Color

    /**
     * Uses the equals of each property type, so two separately built SystemBarStyle values count
     * as the same only when SystemBarStyle itself considers them equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AxpPageStyle) {
            return false
        }
        if (this.topAppBarContainerColor != other.topAppBarContainerColor || this.topAppBarContentColor != other.topAppBarContentColor || this.topAppBarElevation != other.topAppBarElevation || this.enableSystemBarsEdgeToEdge != other.enableSystemBarsEdgeToEdge || this.systemBarStyle != other.systemBarStyle || this.searchBarContainerColor != other.searchBarContainerColor || this.searchBarContentColor != other.searchBarContentColor) {
            return false
        }
        return true
    }

    /**
     * Folds the seven properties with multiplier 31, in the same order that equals checks them, so
     * equal instances always get equal hash codes.
     */
    public override fun hashCode(): Int {
        return (((((this.topAppBarContainerColor.hashCode() * 31 + this.topAppBarContentColor.hashCode()) * 31 + this.topAppBarElevation.hashCode()) * 31 + this.enableSystemBarsEdgeToEdge.hashCode()) * 31 + this.systemBarStyle.hashCode()) * 31 + this.searchBarContainerColor.hashCode()) * 31 + this.searchBarContentColor.hashCode()
    }

    public override fun toString(): String {
        return "AxpPageStyle(topAppBarContainerColor=${this.topAppBarContainerColor}, topAppBarContentColor=${this.topAppBarContentColor}, topAppBarElevation=${this.topAppBarElevation}, enableSystemBarsEdgeToEdge=${this.enableSystemBarsEdgeToEdge}, systemBarStyle=${this.systemBarStyle}, searchBarContainerColor=${this.searchBarContainerColor}, searchBarContentColor=${this.searchBarContentColor})"
    }
}
