/*
 * Holds two static MultiblockManager instances, one typed to SynchronizedExtraMatrixData and one
 * to SynchronizedExtraReactorData. Each is created once when the class loads, with its own string
 * key.
 */
package com.dallelix.mekextras.common;

import com.dallelix.mekextras.common.content.matrix.SynchronizedExtraMatrixData;
import com.dallelix.mekextras.common.content.reactor.SynchronizedExtraReactorData;

import mekanism.common.multiblock.MultiblockManager;

/**
 * 扩展模组使用的独立多方块管理器
 *
 * 与原版共用同一套 SynchronizedData / MultiblockManager 架构，
 * 但使用不相交的 manager 键。
 */
public class ExtraMultiblockManagers {

    /**
     * The constructor is private, so the class serves only as a holder for its static fields.
     */
    private ExtraMultiblockManagers() {
        // 工具类无需实例化
    }

    /**
     * 感应矩阵多方块管理器
     */
    public static final MultiblockManager<SynchronizedExtraMatrixData> matrixManager =
            new MultiblockManager<>("mekanismExtrasInductionMatrix");

    /**
     * Naquadah 反应堆多方块管理器
     */
    public static final MultiblockManager<SynchronizedExtraReactorData> reactorManager =
            new MultiblockManager<>("mekanismExtrasNaquadahReactor");
}
