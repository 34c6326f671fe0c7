/*
 * Holds the list found under the data key of a JSON reply.
 */
package com.torvedex.nlwnlrl.bean;

import java.util.List;

public class ListDataBean<T> {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
