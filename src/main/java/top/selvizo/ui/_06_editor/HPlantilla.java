package top.selvizo.ui._06_editor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjPlantilla;
import top.selvizo.ui.HItem;

/**
 * Renglón de una plantilla. Al tocarlo la plantilla queda elegida en la sesión, de donde la leen
 * el formulario y el guardado del editor de contenido.
 */
public class HPlantilla extends HItem {
    private ObjPlantilla oObjeto;

    public HPlantilla(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        super(layoutInflater, viewGroup, R.layout.i_plantilla);
        addComponentes();
        itemView.setOnClickListener(this);
    }

    @Override
    public void addComponentes() {
        super.addComponentes();
        lblNombre = itemView.findViewById(R.id.lblNombre);
        lblDescripcion = itemView.findViewById(R.id.lblDescripcion);
    }

    public void bindTitular(ObjPlantilla oObjeto) {
        this.oObjeto = oObjeto;
        lblNombre.setText(oObjeto.sNombre);
        lblDescripcion.setText(oObjeto.sDescripcion);
        itemView.setSelected(oSesion.getoPlantilla().iId == oObjeto.iId);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        oSesion.setoPlantilla(oObjeto);
        itemView.setSelected(true);
        mMensaje(oObjeto.sNombre);
    }
}
