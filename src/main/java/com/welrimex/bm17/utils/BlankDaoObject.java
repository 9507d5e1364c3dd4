package com.welrimex.bm17.utils;

import android.content.Context;

import com.welrimex.bm17.model.objects.crud.Game;
import com.welrimex.library.dao.BlankDao;
import com.welrimex.library.dao.annotations.BlankTransient;

public class BlankDaoObject {

    public Context context;
    public Integer id;

    // Solo tiene el id: BlankDao lo marca al leer una referencia y lo desmarca al cargarla.
    @BlankTransient
    private boolean notLoaded;

    public BlankDaoObject(Context context) {
        this.context = context;
    }

    public void save() {
        BlankDao.saveOrUpdate(this);
    }

    public boolean isNotLoaded() {
        return notLoaded;
    }

    /**
     * La partida guardada (solo hay una).
     */
    public Game getGame() {
        Game game = new Game(context);
        BlankDao.get(game);
        return game;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj != null && obj.getClass() == getClass() && id != null && id.equals(((BlankDaoObject) obj).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id;
    }
}
