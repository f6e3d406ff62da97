/*
 * Shows one notification as a name line and a description line, with text sizes taken from the
 * active user's settings.
 */
package top.selvizo.ui._06_notificacion;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjNotificacion;
import top.selvizo.ui.HItem;

/**
 * Renglon de una notificacion: su titulo y su descripcion.
 */
public class HNotificacion extends HItem {

    public HNotificacion(LayoutInflater inflador, ViewGroup parent) {
        super(inflador, parent, R.layout.i_notificacion);
        setsTag(getClass().getSimpleName());
        addComponentes();
    }

    @Override
    public void addComponentes() {
        super.addComponentes();
        lblNombre = itemView.findViewById(R.id.lblNombre);
        lblDescripcion = itemView.findViewById(R.id.lblDescripcion);
        // The sizes are read once, when the holder is built, so a row reused for another
        // notification keeps them.
        lblNombre.setTextSize(oUsuarioActivo.getiLetraD());
        lblDescripcion.setTextSize(oUsuarioActivo.getiLetraC());
    }

    /**
     * Only the texts change on bind, and no click listener is set on the row here.
     */
    public void bindTitular(ObjNotificacion oObjeto) {
        lblNombre.setText(oObjeto.sNombre);
        lblDescripcion.setText(oObjeto.sDescripcion);
    }
}
