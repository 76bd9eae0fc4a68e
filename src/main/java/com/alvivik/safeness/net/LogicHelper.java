/*
 * Keeps every logic passed to registLogic so that unregistAll can call unregisterAll on each one.
 * Entries are never removed from the list.
 */
package com.alvivik.safeness.net;

import java.util.ArrayList;
import java.util.List;

public class LogicHelper {
    private List<EventLogic> logics = new ArrayList<>();
    public <T extends EventLogic> T registLogic(EventLogic logic){
        logics.add(logic);
        // Unchecked cast: the caller's T must match the object passed in, or a ClassCastException
        // occurs at the caller's assignment.
        return (T)logic;
    }
    public void unregist(EventLogic... logics){
        for(EventLogic logic: logics){
            if(logic!=null){
                logic.unregisterAll();
            }
        }
    }
    public void unregistAll(){
        for(EventLogic logic:logics){
            unregist(logic);
        }
    }

}
