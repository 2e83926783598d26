// Stand-in for MVPArms' IRepositoryManager (library not served here): only the type of a field the
// app declares and never uses.
package com.jess.arms.integration;

public interface IRepositoryManager {
}
