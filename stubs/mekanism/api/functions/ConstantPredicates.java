// Stand-in for Mekanism: shared constant predicates.
package mekanism.api.functions;

import java.util.function.BiPredicate;
import java.util.function.Predicate;

public class ConstantPredicates {
    public static <T> Predicate<T> alwaysTrue() {
        return t -> true;
    }

    public static <T, U> BiPredicate<T, U> alwaysTrueBi() {
        return (t, u) -> true;
    }

    public static <T, U> BiPredicate<T, U> alwaysFalseBi() {
        return (t, u) -> false;
    }
}
