/*
 * Binds one service row built on HItem, with the parent constructor inflating R.layout.i_servicio.
 * The constructor looks up the child views and sizes their text from the active user's settings.
 * It then registers this holder as click listener for the row and for the origin and destination
 * images. That order matters because the listeners need the images already found. bindTitular
 * stores the given service in oObjeto.
 */
package top.selvizo.ui._06_pedido;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjServicio;
import top.selvizo.ui.HItem;

public class HServicio extends HItem {

    private ImageView imaImagen;
    private ImageView imaOrigen;
    private ImageView imaDestino;
    private TextView lblOrigen;
    private TextView lblDestino;
    private TextView lblPedido;
    private TextView lblEstatusPedido;
    private TextView lblRecolectar;
    private TextView lblFecha;

    private ObjServicio oObjeto;

    public HServicio(LayoutInflater oLayoutInflater, ViewGroup oViewGroup) {

        super(oLayoutInflater, oViewGroup, R.layout.i_servicio);

        // The tag is the class simple name, HServicio.
        setsTag(getClass().getSimpleName());
        addComponentes();
        itemView.setOnClickListener(this);
        imaOrigen.setOnClickListener(this);
        imaDestino.setOnClickListener(this);
    }

    @Override
    public void addComponentes() {

        try {

            imaImagen = itemView.findViewById(R.id.imaObjeto);
            imaOrigen = itemView.findViewById(R.id.imaOrigen);
            imaDestino = itemView.findViewById(R.id.imaDestino);
            lblNombre = itemView.findViewById(R.id.lblNombre);
            lblDescripcion = itemView.findViewById(R.id.lblDescripcion);
            lblFecha = itemView.findViewById(R.id.lblFecha);
            lblOrigen = itemView.findViewById(R.id.lblOrigen);
            lblDestino = itemView.findViewById(R.id.lblDestino);
            lblPedido = itemView.findViewById(R.id.lblPedido);
            lblEstatusPedido = itemView.findViewById(R.id.lblEstatusPedido);
            lblRecolectar = itemView.findViewById(R.id.lblRecolectar);

            // The name uses the E size, the description and most labels the M size, and origin and
            // destination the C size from the active user.
            lblNombre.setTextSize(oUsuarioActivo.getiLetraE());
            lblDescripcion.setTextSize(oUsuarioActivo.getiLetraM());
            lblOrigen.setTextSize(oUsuarioActivo.getiLetraC());
            lblDestino.setTextSize(oUsuarioActivo.getiLetraC());
            lblPedido.setTextSize(oUsuarioActivo.getiLetraM());
            lblEstatusPedido.setTextSize(oUsuarioActivo.getiLetraM());
            lblRecolectar.setTextSize(oUsuarioActivo.getiLetraM());
            lblFecha.setTextSize(oUsuarioActivo.getiLetraM());
        } catch (Exception oException) {

            // A missing view makes setTextSize throw. The message is shown, and the remaining
            // sizes are not applied.
            mMensaje(oException.getMessage());
        }
    }

    public void bindTitular(ObjServicio oObjeto) {

        try {

            this.oObjeto = oObjeto;
        } catch (Exception oException) {

            mMensaje(oException.getMessage());
        }
    }

    /**
     * The row, imaOrigen and imaDestino all report here, because the constructor registers this
     * holder on each of them.
     */
    @Override
    public void onClick(View oVista) {
    }
}
