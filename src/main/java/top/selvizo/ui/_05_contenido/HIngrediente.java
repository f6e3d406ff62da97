package top.selvizo.ui._05_contenido;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.network.ImagenWeb;
import top.selvizo.ui.HItem;

/**
 * Ingrediente de una receta dentro de la tarjeta de contenido: imagen y nombre del contenido.
 */
public class HIngrediente extends HItem {
    private ImageView imaObjeto;

    public HIngrediente(LayoutInflater inflador, ViewGroup parent) {
        super(inflador, parent, R.layout.i_contenido_ingrediente);
        setsTag(getClass().getSimpleName());
        addComponentes();
    }

    @Override
    public void addComponentes() {
        super.addComponentes();
        imaObjeto = itemView.findViewById(R.id.imaObjeto);
        lblNombre = itemView.findViewById(R.id.lblNombre);
        lblNombre.setTextSize(oUsuarioActivo.getiLetraM());
    }

    /**
     * Sin imagen solo queda el nombre; una imagen que no carga muestra i_sin_imagen.
     */
    public void bindTitular(ObjContenido oObjeto) {
        lblNombre.setText(oObjeto.sNombre);
        imaObjeto.setVisibility(oObjeto.sImagen.isEmpty() ? View.GONE : View.VISIBLE);
        if (!oObjeto.sImagen.isEmpty()) {
            ImagenWeb.getInstance().mConErrorURL(oObjeto.sImagen, R.drawable.i_sin_imagen, imaObjeto);
        }
    }
}
