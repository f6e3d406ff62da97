/*
 * Binds one log entry into a reused list row. The constructor inflates i_log, finds its three
 * labels and records the layout's default text color. bindTitular then fills the labels from an
 * ObjLog and sets the name color and content visibility.
 */
package top.selvizo.ui.log;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjLog;
import top.selvizo.ui.HItem;
import top.selvizo.ui.ObjConstante;

/**
 * Renglon de la bitacora: clase y metodo (en rojo si es excepcion), descripcion y contenido.
 */
public class HLog extends HItem {
    private final TextView lblLog;
    private final int iColorNormal;

    public HLog(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.i_log);
        lblNombre = itemView.findViewById(R.id.lblNombre);
        lblDescripcion = itemView.findViewById(R.id.lblDescripcion);
        lblLog = itemView.findViewById(R.id.lblLog);
        // Captured once so bindTitular can restore it, because rows are reused and an earlier
        // exception row would otherwise stay red.
        iColorNormal = lblNombre.getCurrentTextColor();
    }

    public void bindTitular(ObjLog oLog) {
        // An empty sMetodo shows only the class, with no trailing dot.
        lblNombre.setText(oLog.sMetodo.isEmpty() ? oLog.sClase : oLog.sClase + "." + oLog.sMetodo);
        lblNombre.setTextColor(oLog.iTipo == ObjConstante.LOG_EXCEPCION ? Color.RED : iColorNormal);
        lblDescripcion.setText(oLog.sDescripcion);
        lblLog.setText(oLog.sContenido);
        // Empty content hides the label; a reused row shows it again.
        lblLog.setVisibility(oLog.sContenido.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
