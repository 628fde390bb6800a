/*
 * Values of the winType extra, matched by their names as text.
 */
package com.bralaro.sdks.game.constant;

public enum WinType {
	UpgradeAccount, Web
}
