/*
 * A profile action that carries a parent id for loading cities. Equality, hashing and the string
 * form all depend only on that id, so two requests for the same parent compare equal and hash
 * alike.
 */
package app.profile2;

import app.remote.CommonUtils;

public final class LoadCities implements ProfileAction {
    public final int parentId;
    public LoadCities(int parentId) { this.parentId = parentId; }
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoadCities)) return false;
        LoadCities that = (LoadCities) o;
        return parentId == that.parentId;
    }
    @Override public int hashCode() { return Integer.hashCode(parentId); }
    @Override public String toString() { return CommonUtils.concatIntStrings(parentId, "LoadCities(parentId=", ")"); }
}
