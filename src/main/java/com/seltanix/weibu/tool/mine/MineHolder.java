package com.seltanix.weibu.tool.mine;

public final class MineHolder {
}
