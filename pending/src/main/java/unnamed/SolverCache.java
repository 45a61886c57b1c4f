/*
 * Groups two pools built with a size of 256 and a 32-slot array of solver variables.
 */
package unnamed;

import android.support.constraint.solver.SolverVariable;

public class SolverCache {
    // cache structures
    Pools.Pool<LinearRow> rowPool = new Pools.SimplePool<>(256);
    Pools.Pool<SolverVariable> variablePool = new Pools.SimplePool<>(256);
    SolverVariable[] variables = new SolverVariable[32];
}
