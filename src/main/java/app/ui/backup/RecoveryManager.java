package app.ui.backup;

public final class RecoveryManager {
    public void restore(String[] records) {
    }
}
