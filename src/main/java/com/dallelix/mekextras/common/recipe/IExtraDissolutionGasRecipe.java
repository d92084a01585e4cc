/*
 * Exposes how much gas a dissolution recipe consumes on each operation.
 */
package com.dallelix.mekextras.common.recipe;

public interface IExtraDissolutionGasRecipe {

    int getGasUsagePerOperation();
}
