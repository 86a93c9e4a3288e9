package in.fendeza.api.model;

/**
 * What the map screen keeps between visits; stored whole through PreferencesManager.
 */
public class MapCache {
}
