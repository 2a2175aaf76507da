// Stand-in for MVPArms' AppComponent (com.jess.arms): what the app's Dagger components take from the application.
package com.jess.arms.di.component;

import com.jess.arms.integration.IRepositoryManager;

public interface AppComponent {
    IRepositoryManager repositoryManager();
}
