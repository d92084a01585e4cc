/*
 * Checks and forms a fixed 9x9x9 reactor multiblock anchored on one controller at the top centre
 * of its shell. doUpdate keeps a formed structure that still passes the scan; otherwise it
 * releases it, finds the controller near the pointer tile and builds a new structure from
 * scanFixedStructure. That scan visits every cell of the box, tests wall cells against
 * REFERENCE_WALL_GRID and collects shell and inner casing positions. canForm and
 * isFormedStructureValid rebuild the controller position from a structure's corners and rerun the
 * same scan, while mergeCaches combines two stored caches value by value.
 */
package com.dallelix.mekextras.common.content.reactor;

import com.dallelix.mekextras.common.ExtraMultiblockManagers;
import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraReactorCasing;
import com.dallelix.mekextras.common.tile.multiblock.TileEntityExtraReactorController;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import mekanism.api.Coord4D;
import mekanism.common.multiblock.MultiblockCache;
import mekanism.common.multiblock.MultiblockManager;
import mekanism.common.multiblock.UpdateProtocol;
import mekanism.common.util.StackUtils;
import mekanism.generators.common.tile.reactor.TileEntityReactorGlass;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

/**
 * Fixed-shape 9x9x9 reactor protocol. The controller sits at the top centre of the shell.
 */
public class ExtraReactorUpdateProtocol extends UpdateProtocol<SynchronizedExtraReactorData> {

    /**
     * Edge length on every axis; the offsets 4 and 8 and the wall indices 0 and 8 used below all
     * assume this value, so they must change together with it.
     */
    private static final int REACTOR_SIZE = 9;
    /**
     * Wall pattern shared by all six faces: 0 lets a cell hold no tile entity, 1 demands exactly
     * the plain casing class, 2 accepts any shell tile. The grid is symmetric, and its corner
     * zeros give the shell its rounded outline.
     */
    private static final byte[][] REFERENCE_WALL_GRID = {{0, 0, 0, 1, 1, 1, 0, 0, 0}, {0, 1, 1, 2, 2, 2, 1, 1, 0},
                                                         {0, 1, 2, 2, 2, 2, 2, 1, 0}, {1, 2, 2, 2, 2, 2, 2, 2, 1},
                                                         {1, 2, 2, 2, 2, 2, 2, 2, 1}, {1, 2, 2, 2, 2, 2, 2, 2, 1},
                                                         {0, 1, 2, 2, 2, 2, 2, 1, 0}, {0, 1, 1, 2, 2, 2, 1, 1, 0},
                                                         {0, 0, 0, 1, 1, 1, 0, 0, 0}};

    public ExtraReactorUpdateProtocol(TileEntityExtraReactorCasing tileEntity) {
        super(tileEntity);
    }

    /**
     * Frame hook: a cell counts if it holds glass or a reactor casing, or if it is a wall cell of
     * the controller's box that the grid leaves at 0 and that passes the world check in
     * isIgnoredAirCell.
     */
    protected boolean isValidFrame(int x, int y, int z) {
        return isAcceptedShellTile(getTile(x, y, z)) || isVirtualControllerShellCell(x, y, z);
    }

    /**
     * Node hook: glass, the pointer's own tile, and wall cells the grid leaves open are accepted
     * as nodes; casings other than the pointer are not.
     */
    public boolean isViableNode(int x, int y, int z) {
        TileEntity tile = getTile(x, y, z);
        return tile instanceof TileEntityReactorGlass ||
                MultiblockManager.areEqual(tile, pointer) ||
                isVirtualControllerShellCell(x, y, z);
    }

    @Override
    public boolean isValidInnerNode(int x, int y, int z) {
        // The base rule is tried first, so plain casings inside the shell only widen what it
        // accepts; a controller inside is still refused.
        if (super.isValidInnerNode(x, y, z)) {
            return true;
        }
        TileEntity tile = getTile(x, y, z);
        return tile instanceof TileEntityExtraReactorCasing && !(tile instanceof TileEntityExtraReactorController);
    }

    public void doUpdate() {
        // A structure that still passes the full scan is kept untouched, so repeated updates on a
        // formed reactor do no further work.
        if (pointer.structure != null) {
            if (isFormedStructureValid(pointer.structure)) {
                return;
            }
            // Release the stale structure before rescanning
            structureFound = pointer.structure;
            pauseSourceStructures(structureFound);
            // Clearing the field and both node sets keeps positions from the old structure out of
            // a failed rescan.
            structureFound = null;
            iteratedNodes.clear();
            innerNodes.clear();
        }

        // With no controller in reach the old structure stays released and nothing new forms.
        Coord4D controller = findControllerAroundPointer();
        if (controller == null) {
            return;
        }

        buildFixedStructure(controller);
    }

    private void buildFixedStructure(Coord4D controller) {
        StructureScan scan = scanFixedStructure(controller);
        if (scan == null) {
            return;
        }
        // Every formed structure has the same fixed size, so volume is always 9 * 9 * 9 = 729.
        structureFound = getNewStructure();
        structureFound.locations = scan.locations;
        structureFound.volLength = REACTOR_SIZE;
        structureFound.volHeight = REACTOR_SIZE;
        structureFound.volWidth = REACTOR_SIZE;
        structureFound.volume = structureFound.volHeight * structureFound.volWidth * structureFound.volLength;
        structureFound.minLocation = scan.min;
        structureFound.maxLocation = scan.max;
        // Rendering is anchored on the controller rather than on a corner.
        structureFound.renderLocation = controller;

        // iteratedNodes gets both shell and inner positions, but innerNodes only the inner
        // casings, so the two sets differ by exactly the shell.
        iteratedNodes.clear();
        iteratedNodes.addAll(scan.locations);
        iteratedNodes.addAll(scan.inner);

        innerNodes.clear();
        innerNodes.addAll(scan.inner);

        pointer.reportCacheFormationFailure(null);
        // Formation is handed to the base protocol only once structureFound and both node sets
        // hold the scanned result.
        formFoundStructure(null, null, Collections.emptySet());
    }

    /**
     * Used only by doUpdate; a structure that is missing, destroyed, not formed, of the wrong size
     * or without corners fails at once, before any world access.
     */
    private boolean isFormedStructureValid(SynchronizedExtraReactorData existing) {
        if (existing == null || existing.destroyed || !existing.isFormed()) {
            return false;
        }

        if (existing.volLength != REACTOR_SIZE || existing.volHeight != REACTOR_SIZE ||
                existing.volWidth != REACTOR_SIZE || existing.minLocation == null || existing.maxLocation == null) {
            return false;
        }

        // The controller is the top centre: for min (10, 60, 20) and max (18, 68, 28) it is (14,
        // 68, 24). min + max is always even for a 9-wide box, so the division is exact, also for
        // negative coordinates.
        Coord4D controller = new Coord4D(
                (existing.minLocation.x + existing.maxLocation.x) / 2, existing.maxLocation.y,
                (existing.minLocation.z + existing.maxLocation.z) / 2,
                pointer.func_145831_w().field_73011_w.getDimension());

        return scanFixedStructure(controller) != null;
    }

    /**
     * Result of a successful scan: the box corners, the accepted shell positions and the casing
     * positions found inside.
     */
    private static final class StructureScan {

        private final Coord4D min;
        private final Coord4D max;
        private final Set<Coord4D> locations;
        private final Set<Coord4D> inner;

        private StructureScan(Coord4D min, Coord4D max, Set<Coord4D> locations, Set<Coord4D> inner) {
            this.min = min;
            this.max = max;
            this.locations = locations;
            this.inner = inner;
        }
    }

    /**
     * Returns null at the first cell that breaks a rule, so a non-null result means the whole box
     * was checked.
     */
    private StructureScan scanFixedStructure(Coord4D controller) {
        if (!(controller.getTileEntity(pointer.func_145831_w()) instanceof TileEntityExtraReactorController)) {
            return null;
        }

        // The controller is the top centre, so the box spans 4 blocks to each side and 8 blocks
        // down from it.
        Coord4D min = new Coord4D(controller.x - 4, controller.y - 8, controller.z - 4,
                pointer.func_145831_w().field_73011_w.getDimension());
        Coord4D max = new Coord4D(controller.x + 4, controller.y, controller.z + 4,
                pointer.func_145831_w().field_73011_w.getDimension());
        Set<Coord4D> locations = new HashSet<>();
        Set<Coord4D> inner = new HashSet<>();

        for (int y = 0; y < REACTOR_SIZE; y++) {
            for (int x = 0; x < REACTOR_SIZE; x++) {
                for (int z = 0; z < REACTOR_SIZE; z++) {
                    Coord4D coord = min.translate(x, y, z);
                    TileEntity tile = coord.getTileEntity(pointer.func_145831_w());
                    boolean xWall = x == 0 || x == 8;
                    boolean yWall = y == 0 || y == 8;
                    boolean zWall = z == 0 || z == 8;

                    if (xWall || yWall || zWall) {
                        int requirement;
                        // On edges and corners the x face wins, then floor or ceiling, then the z
                        // face; e.g. x=0, y=0, z=4 reads grid[4][0] = 1 and must be plain casing.
                        if (xWall) { // x face: grid indexed by z and y
                            requirement = REFERENCE_WALL_GRID[z][y];
                        } else if (yWall) { // floor/ceiling: grid indexed by x and z
                            requirement = REFERENCE_WALL_GRID[x][z];
                        } else { // z face: grid indexed by x and y
                            requirement = REFERENCE_WALL_GRID[x][y];
                        }

                        // A cell with no tile entity passes only where the grid holds 0, and it is
                        // not added to locations.
                        if (tile == null) {
                            if (requirement != 0) {
                                return null;
                            }
                        } else if (!isAcceptedShellTile(tile)) {
                            return null;
                        } else if (tile instanceof TileEntityExtraReactorController &&
                                !coord.equals(controller)) {
                            return null;
                        } else if (requirement == 1 &&
                                tile.getClass() != TileEntityExtraReactorCasing.class) {
                            return null;
                        } else {
                            // Cells marked 0 that do hold a shell tile are accepted and recorded
                            // like any other shell cell.
                            locations.add(coord);
                        }
                    } else if (tile != null) {
                        if (tile instanceof TileEntityExtraReactorCasing &&
                                !(tile instanceof TileEntityExtraReactorController)) {
                            inner.add(coord);
                        } else {
                            return null;
                        }
                    }
                }
            }
        }

        return new StructureScan(min, max, locations, inner);
    }

    @Override
    protected boolean canForm(SynchronizedExtraReactorData structure) {
        // Same size and corner checks as isFormedStructureValid, without the destroyed or formed
        // tests, followed by the same full scan.
        if (structure.volLength != REACTOR_SIZE || structure.volHeight != REACTOR_SIZE ||
                structure.volWidth != REACTOR_SIZE || structure.minLocation == null ||
                structure.maxLocation == null) {
            return false;
        }

        Coord4D controller = new Coord4D(
                (structure.minLocation.x + structure.maxLocation.x) / 2, structure.maxLocation.y,
                (structure.minLocation.z + structure.maxLocation.z) / 2,
                pointer.func_145831_w().field_73011_w.getDimension());

        return scanFixedStructure(controller) != null;
    }

    /**
     * Runs a controller search on every call, so each frame or node test near the pointer may scan
     * up to 9 x 9 x 9 positions.
     */
    private boolean isVirtualControllerShellCell(int x, int y, int z) {
        Coord4D controller = findControllerAroundPointer();
        if (controller == null) {
            return false;
        }

        Coord4D min = new Coord4D(controller.x - 4, controller.y - 8, controller.z - 4,
                pointer.func_145831_w().field_73011_w.getDimension());
        // max is the opposite top corner, controller + (4, 0, 4), matching the box in
        // scanFixedStructure.
        return isIgnoredAirCell(x, y, z, min, controller.translate(4, 0, 4));
    }

    /**
     * The search only looks upward: any pointer inside the box lies at most 8 below and 4 to
     * either side of the top-centre controller, e.g. a pointer at relative (0, 0, 8) finds it at
     * offset (4, 8, -4).
     */
    private Coord4D findControllerAroundPointer() {
        if (pointer instanceof TileEntityExtraReactorController) {
            return Coord4D.get(pointer);
        }

        int baseX = pointer.func_174877_v().func_177958_n();
        int baseY = pointer.func_174877_v().func_177956_o();
        int baseZ = pointer.func_174877_v().func_177952_p();

        // Returns the first controller met in y, then x, then z order; a controller anywhere else
        // in the shell is later rejected by the scan.
        for (int dy = 0; dy <= 8; dy++) {
            for (int dx = -4; dx <= 4; dx++) {
                for (int dz = -4; dz <= 4; dz++) {
                    TileEntity tile = getTile(baseX + dx, baseY + dy, baseZ + dz);
                    if (tile instanceof TileEntityExtraReactorController) {
                        return Coord4D.get(tile);
                    }
                }
            }
        }
        return null;
    }

    /**
     * True only for cells on the box's walls whose grid value is 0 and that pass the world check;
     * cells outside the box, interior cells and cells failing the check give false.
     */
    private boolean isIgnoredAirCell(int x, int y, int z, Coord4D min, Coord4D max) {
        if (x < min.x || x > max.x || y < min.y || y > max.y || z < min.z || z > max.z ||
                !pointer.func_145831_w().func_175623_d(new BlockPos(x, y, z))) {
            return false;
        }

        int relativeX = x - min.x;
        int relativeY = y - min.y;
        int relativeZ = z - min.z;
        boolean xWall = relativeX == 0 || relativeX == 8;
        boolean yWall = relativeY == 0 || relativeY == 8;
        boolean zWall = relativeZ == 0 || relativeZ == 8;

        // Same face precedence and grid indexing as scanFixedStructure, so both agree on which
        // edge cells are open.
        if (xWall) {
            return REFERENCE_WALL_GRID[relativeZ][relativeY] == 0;
        } else if (yWall) {
            return REFERENCE_WALL_GRID[relativeX][relativeZ] == 0;
        } else if (zWall) {
            return REFERENCE_WALL_GRID[relativeX][relativeY] == 0;
        }
        return false;
    }

    /**
     * Coordinates are taken in the pointer's world and dimension.
     */
    private TileEntity getTile(int x, int y, int z) {
        return new Coord4D(x, y, z, pointer.func_145831_w().field_73011_w.getDimension())
                .getTileEntity(pointer.func_145831_w());
    }

    private static boolean isAcceptedShellTile(TileEntity tile) {
        return tile instanceof TileEntityReactorGlass || tile instanceof TileEntityExtraReactorCasing;
    }

    @Override
    protected ExtraReactorCache getNewCache() {
        return new ExtraReactorCache();
    }

    @Override
    protected SynchronizedExtraReactorData getNewStructure() {
        return new SynchronizedExtraReactorData();
    }

    protected MultiblockManager<SynchronizedExtraReactorData> getManager() {
        return ExtraMultiblockManagers.reactorManager;
    }

    /**
     * Rejects are worked out on the unmerged slot lists before merging, so rejectedItems receives
     * what the first cache could not take.
     */
    protected void mergeCaches(List<ItemStack> rejectedItems,
                               MultiblockCache<SynchronizedExtraReactorData> cache,
                               MultiblockCache<SynchronizedExtraReactorData> merge) {
        ExtraReactorCache first = (ExtraReactorCache) cache;
        ExtraReactorCache second = (ExtraReactorCache) merge;

        List<ItemStack> rejects = StackUtils.getMergeRejects(first.getInventorySlots(null),
                second.getInventorySlots(null));
        if (!rejects.isEmpty()) {
            rejectedItems.addAll(rejects);
        }

        StackUtils.merge(first.getInventorySlots(null), second.getInventorySlots(null));
        first.richNaquadahFuel = mergeGasStack(first.richNaquadahFuel, second.richNaquadahFuel);
        first.fuel = mergeGasStack(first.fuel, second.fuel);
        first.richUraniumFuel = mergeGasStack(first.richUraniumFuel, second.richUraniumFuel);
        first.steam = mergeGasStack(first.steam, second.steam);
        first.water = mergeFluidStack(first.water, second.water);
        // Energy and plasma temperature are capped at their maximums and laser charges at 64 when
        // caches merge. The laser buffer is added with no cap.
        first.energy = Math.min(SynchronizedExtraReactorData.ENERGY_CAPACITY, first.energy + second.energy);
        first.laserBuffer += second.laserBuffer;
        first.plasmaTemperature = Math.min(SynchronizedExtraReactorData.MAX_PLASMA_TEMPERATURE,
                first.plasmaTemperature + second.plasmaTemperature);
        first.laserCharges = Math.min(64, first.laserCharges + second.laserCharges);
        // The merged reactor is burning if either part was, and keeps the hotter casing
        // temperature.
        first.burning |= second.burning;
        first.caseTemperature = Math.max(first.caseTemperature, second.caseTemperature);
    }
}
