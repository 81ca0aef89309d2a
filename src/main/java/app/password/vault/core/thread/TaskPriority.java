/*
 * Priority levels; constants declared earlier sort first and run first.
 */
package app.password.vault.core.thread;

public enum TaskPriority {
    HIGH
}
