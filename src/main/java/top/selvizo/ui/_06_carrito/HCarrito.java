/*
 * Shows one order line in the cart list and lets the user change its quantity or its surtido
 * amount, or delete the line. bindTitular fills the views from the bound detail and from the
 * product and order looked up in local storage. It then calls mFormulario to build the
 * title/answer rows and mMostrarBotones to hide controls by order status and user role. Each click
 * reads the number shown in a text field, writes the new value into the bound detail and starts
 * HiloActualizarCarritoDetalle to post it to the web service.
 */
package top.selvizo.ui._06_carrito;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.StringTokenizer;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjPedido;
import top.selvizo.data.modelo.sql.ObjPedidoDetalle;
import top.selvizo.data.network.ImagenWeb;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.data.source.basedatos.MDetalle;
import top.selvizo.data.source.basedatos.MPedido;
import top.selvizo.ui.HItem;
import top.selvizo.ui.dialogo.FDConfirmar;
import top.selvizo.ui.objeto.Formato;
import top.selvizo.ui.objeto.ObjContenidoActivo;
import top.selvizo.ui.objeto.UsuarioActivo;

/**
 * Cada uno de los items en el listado de Carrito
 */
public class HCarrito extends HItem {
    private ImageView imaImagen;
    private ImageView imaMas;
    private ImageView imaMenos;
    private ImageView imaEliminar;
    private ImageView imaMenosSurtido;
    private ImageView imaMasSurtido;
    private TextView lblComentario;
    private TextView lblNumero;
    private EditText txtCantidad;
    private EditText txtSurtido;
    private EditText txtPrecio;
    private TextView lblPromocion;
    private LinearLayout llComentario;
    /**
     * Holds the last quantity worked out by a click; it starts at 1.
     */
    private float fCantidad = 1;
    /**
     * Holds the last surtido value worked out by a click; it starts at 1 and is overwritten from
     * txtSurtido on each surtido click.
     */
    private float fSurtido = 1;

    /**
     * The detail bound by bindTitular; onClick changes its fields directly and hands this same
     * object to the update task.
     */
    private ObjPedidoDetalle oObjeto;

    public HCarrito(LayoutInflater oLayoutInflater, ViewGroup viewGroup) {
        super(oLayoutInflater, viewGroup, R.layout.i_carrito);
        setsTag(getClass().getSimpleName());
        // Must run before addEventos, because addEventos registers listeners on the views found
        // here and would get null references otherwise.
        addComponentes();

        addEventos();
    }

    @Override
    public void addComponentes() {
        try {
            imaImagen = itemView.findViewById(R.id.imaObjeto);
            imaMenos = itemView.findViewById(R.id.imaMenos);
            imaMas = itemView.findViewById(R.id.imaMas);
            imaEliminar = itemView.findViewById(R.id.imaEliminar);

            // lblNombre and lblDescripcion are not declared in this class, so they come from HItem
            // along with oUsuarioActivo.
            lblNombre = itemView.findViewById(R.id.lblNombre);
            lblDescripcion = itemView.findViewById(R.id.lblDescripcion);
            lblComentario = itemView.findViewById(R.id.lblComentario);
            lblNumero = itemView.findViewById(R.id.lblNumero);
            llComentario = itemView.findViewById(R.id.llComentario);
            txtCantidad = itemView.findViewById(R.id.txtCantidad);
            txtPrecio = itemView.findViewById(R.id.txtPrecio);
            lblPromocion = itemView.findViewById(R.id.lblPromocion);
            imaMenosSurtido = itemView.findViewById(R.id.imaMenosSurtido);
            imaMasSurtido = itemView.findViewById(R.id.imaMasSurtido);
            txtSurtido = itemView.findViewById(R.id.txtSurtido);

            // Sizes come from the active user's font settings, so each row follows those settings.
            lblNombre.setTextSize(oUsuarioActivo.getiLetraD());
            lblDescripcion.setTextSize(oUsuarioActivo.getiLetraC());
            lblDescripcion.setTextSize(oUsuarioActivo.getiLetraC());
            lblNumero.setTextSize(oUsuarioActivo.getiLetraM());
            txtCantidad.setTextSize(oUsuarioActivo.getiLetraC());
            txtSurtido.setTextSize(oUsuarioActivo.getiLetraC());
            txtPrecio.setTextSize(oUsuarioActivo.getiLetraC());
            lblPromocion.setTextSize(oUsuarioActivo.getiLetraC());
        } catch (Exception oErr) {
            mMensajeExcepcion(oErr.getMessage());
        }
    }

    private void addEventos() {
        // Every button shares this one listener, and onClick tells them apart by comparing the
        // view reference.
        itemView.setOnClickListener(this);
        imaMenos.setOnClickListener(this);
        imaMas.setOnClickListener(this);
        imaEliminar.setOnClickListener(this);
        imaMenosSurtido.setOnClickListener(this);
        imaMasSurtido.setOnClickListener(this);
    }

    public void bindTitular(ObjPedidoDetalle oObjeto) {
        try {
            this.oObjeto = oObjeto;
            // The product is read from local storage by the detail's iPCo, so the name,
            // description, image and stock shown are the local copy.
            ObjContenido oContenido = MContenido.getInstance(itemView.getContext()).mConsultar(this.oObjeto.iPCo);

            // Numbering is one-based, so adapter position 0 shows "1".
            lblNumero.setText(String.valueOf(getAbsoluteAdapterPosition() + 1));
            lblNombre.setText(oContenido.sNombre);
            lblDescripcion.setText(oContenido.sDescripcion);
            // For example "Rojo■Grande|Sin sal" becomes "Rojo, Grande-Sin sal".
            lblComentario.setText(this.oObjeto.sComentarios.replace("■",", ").replace("|", "-"));
            mFormulario();
            txtCantidad.setText(String.valueOf(this.oObjeto.fCantidad));
            // An unset surtido of 0 shows the quantity instead, so fCantidad 3 and fSurtido 0 show
            // "3.0".
            txtSurtido.setText(String.valueOf(this.oObjeto.fSurtido == 0 ? this.oObjeto.fCantidad : this.oObjeto.fSurtido));
            txtPrecio.setText(Formato.getInstance().mNumero(this.oObjeto.fPrecio));

            ObjContenidoActivo oContenidoActivo = new ObjContenidoActivo();
            oContenidoActivo.oContenido = oContenido;
            oContenidoActivo.lstDetalles = MDetalle.getInstance(itemView.getContext()).mConsultarPorContenido(this.oObjeto.iPCo);
            // Asks the session model for the best discount at the current quantity; a positive
            // result puts the model's best promotion text in the label.
            if (oSesion.getModelo().mMejorDescuento(oContenidoActivo, this.oObjeto.fCantidad) > 0) {
                lblPromocion.setText(oSesion.getModelo().getsMejorPromocion());
                lblPromocion.setVisibility(View.VISIBLE);
            } else {
                lblPromocion.setText("");
                lblPromocion.setVisibility(View.GONE);
            }

            // The description shows only while there are no comments, because the comment rows
            // built by mFormulario take its place.
            lblDescripcion.setVisibility(!oContenido.sDescripcion.isEmpty() && this.oObjeto.sComentarios.isEmpty() ? View.VISIBLE : View.GONE);
            lblComentario.setVisibility(this.oObjeto.sComentarios.isEmpty() ? View.GONE : View.VISIBLE);
            llComentario.setVisibility(this.oObjeto.sComentarios.isEmpty() ? View.GONE : View.VISIBLE);
            txtCantidad.setVisibility(this.oObjeto.fCantidad == 0 ? View.GONE : View.VISIBLE);
            txtPrecio.setVisibility(this.oObjeto.fPrecio == 0 ? View.GONE : View.VISIBLE);
            // Runs after the promotion block, so the label's final visibility follows the stored
            // fDescuento while the text set above stays.
            lblPromocion.setVisibility(this.oObjeto.fDescuento == 0 ? View.GONE : View.VISIBLE);

            if (!oContenido.sImagen.isEmpty()) {
                // Loads the image from its URL and falls back to the launcher drawable if loading
                // fails.
                ImagenWeb.getInstance().mConErrorURL(oContenido.sImagen, R.drawable.ic_launcher_foreground, imaImagen);
                imaImagen.setVisibility(View.VISIBLE);
            } else {
                imaImagen.setVisibility(View.GONE);
            }

            mMostrarBotones();
        } catch (Exception oErr) {
            mMensajeExcepcion(oErr.getMessage());
        }
    }

    /**
     * Ocultar o mostrar botones dependiendo de si es cliente o dueño y el estatus del pedido
     */
    private void mMostrarBotones() {
        UsuarioActivo oUsuarioActivo = UsuarioActivo.getInstance(itemView.getContext());
        ObjPedido oPedido = MPedido.getInstance(itemView.getContext()).mConsultarPorId(this.oObjeto.iUPe);

        // A status above 1 hides all four plus/minus buttons for every user.
        if(oPedido.iEstatus > 1){
            imaMenos.setVisibility(View.GONE);
            imaMas.setVisibility(View.GONE);
            imaMenosSurtido.setVisibility(View.GONE);
            imaMasSurtido.setVisibility(View.GONE);
        } else if (oUsuarioActivo == null || !oUsuarioActivo.isDueno()) {
            imaMenosSurtido.setVisibility(View.GONE);
            imaMasSurtido.setVisibility(View.GONE);
            txtSurtido.setVisibility(View.GONE);
        }

        //Si es dueño y el pedido no es suyo, no puede cambiar las cantidades
        if (oUsuarioActivo != null && oUsuarioActivo.isDueno()) {
            // For example, an owner with id 7 viewing an order whose iUsu is 9 loses the quantity
            // buttons and keeps only the surtido ones while the status is 1 or less.
            if(oUsuarioActivo.oUsuario.iId != oPedido.iUsu){
                imaMenos.setVisibility(View.GONE);
                imaMas.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Pairs each ■-separated title in sDescripcion with the comment at the same position in
     * sComentarios. Empty answers keep their position. If there are fewer comments than titles,
     * the exception is caught below, and the rows already added stay.
     */
    private void mFormulario() {
        try {
            // Holders are reused for other rows, so the old rows must be cleared before new ones
            // are added.
            llComentario.removeAllViews();

            // StringTokenizer drops empty titles while split with limit -1 keeps trailing empty
            // answers, so "Color■Talla" with "Rojo■" pairs Talla with an empty answer.
            StringTokenizer oDesciones = new StringTokenizer(oObjeto.sDescripcion, "■");
            String[] aComentarios = oObjeto.sComentarios.split("■", -1);
            int iIndice = 0;

            while (oDesciones.hasMoreTokens()) {
                TextView oTitulo = new TextView(llComentario.getContext());
                oTitulo.setText(oDesciones.nextToken());
                oTitulo.setTypeface(Typeface.DEFAULT_BOLD);

                TextView oDetalle = new TextView(llComentario.getContext());
                oDetalle.setText(aComentarios[iIndice++].replace("|", "; "));

                llComentario.addView(oTitulo);
                llComentario.addView(oDetalle);
            }
        } catch (Exception oErr) {
            this.mMensajeExcepcion(oErr.getMessage());
        }
    }

    @Override
    public void onClick(View view) {
        try {
            if (view == imaMenos) {
                //En cada Detalle
                fCantidad = (Float.parseFloat(txtCantidad.getText().toString()) - 1);
                // Going from "1.0" gives 0, which asks to delete the line instead of sending a
                // quantity of zero.
                if (fCantidad <= 0)
                    mDialogoEliminar();
                else {
                    oObjeto.fCantidad = fCantidad;
                    // The list refreshes only after the task succeeds, through the activity's
                    // mActualizar.
                    new HiloActualizarCarritoDetalle(oSesion.getoActivity(), oObjeto).execute();
                }
            } else if (view == imaMas) {

                ObjContenido oContenido = MContenido.getInstance(itemView.getContext()).mConsultar(oObjeto.iPCo);
                // An empty stock value is read as a limit of 9999.
                float fExistencia = Float.parseFloat(oContenido.sExistencia.isEmpty() ? "9999" : oContenido.sExistencia);

                fCantidad = Float.parseFloat(txtCantidad.getText().toString());
                // Adds 1 only while the quantity is below the stock, so stock 5 with quantity 5
                // stays at 5.
                fCantidad = fCantidad < fExistencia ? fCantidad + 1 : fCantidad;

                oObjeto.fCantidad = fCantidad;
                new HiloActualizarCarritoDetalle(oSesion.getoActivity(), oObjeto).execute();
            } else if (view == imaEliminar) {
                mDialogoEliminar();
            } else if (view == imaMenosSurtido) {
                fSurtido = Float.parseFloat(txtSurtido.getText().toString());
                // Never goes below 0, so 2 becomes 1 and 0 stays 0.
                fSurtido = fSurtido > 0 ? fSurtido - 1 : 0;

                oObjeto.fSurtido = fSurtido;
                new HiloActualizarCarritoDetalle(oSesion.getoActivity(), oObjeto).execute();
            } else if (view == imaMasSurtido) {
                fSurtido = Float.parseFloat(txtSurtido.getText().toString());
                // Stops adding once the value equals the quantity, so with quantity 3 a surtido of
                // 3 stays at 3.
                fSurtido = fSurtido == oObjeto.fCantidad ? fSurtido : fSurtido + 1;

                oObjeto.fSurtido = fSurtido;
                new HiloActualizarCarritoDetalle(oSesion.getoActivity(), oObjeto).execute();
            }
        } catch (Exception oErr) {
            mMensajeExcepcion(oErr.getMessage());
        }
    }

    private void mDialogoEliminar() {
        FDConfirmar oDialogo = new FDConfirmar();
        // Type 2 and the line's iUPD tell the dialog what to delete; it is shown through the
        // session activity's fragment manager.
        oDialogo.setTipo(itemView.getContext(), 2);
        oDialogo.setiID(oObjeto.iUPD);
        oDialogo.show(oSesion.getoActivity().getSupportFragmentManager(), oDialogo.getsTag());
    }
}
