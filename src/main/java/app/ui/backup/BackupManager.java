package app.ui.backup;

public final class BackupManager {
    public String save(String suffix, String password) {
        return "";
    }
}
