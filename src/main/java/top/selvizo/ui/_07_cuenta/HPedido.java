/*
 * Binds one order record to a list row in a RecyclerView and opens a screen for it when the row is
 * tapped. The constructor inflates the row layout, looks up its views and registers itself as the
 * click listener. bindTitular then fills those views from an ObjPedido and keeps that object, so
 * onClick can pass its id on. Both what the row shows and which screen opens depend on whether the
 * active user is the owner (isDueno). Errors while binding are shown through the session's current
 * activity instead of being thrown.
 */
package top.selvizo.ui._07_cuenta;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjPedido;
import top.selvizo.data.modelo.sql.ObjUsuario;
import top.selvizo.data.source.basedatos.MUsuario;
import top.selvizo.data.source.recurso.ImagenRecurso;
import top.selvizo.ui._06_carrito.Carrito;
import top.selvizo.ui._07_pedido_detalle.PedidoDetalle;
import top.selvizo.ui.objeto.ObjSesion;
import top.selvizo.ui.objeto.UsuarioActivo;

public class HPedido extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final ObjSesion oSesion = ObjSesion.getInstance();
    private final UsuarioActivo oUsuarioActivo;
    /**
     * Set by bindTitular. onClick reads its iId, so a row must be bound before a click is handled.
     */
    private ObjPedido oObjeto;

    private ImageView imaImagen;
    private TextView lblFecha;
    private TextView lblNombre;
    private TextView lblDescripcion;
    private TextView lblComentarios;

    public HPedido(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is passed
        // only so the row's layout params are resolved.
        super(inflater.inflate(R.layout.i_pedido, parent, false));
        oUsuarioActivo = UsuarioActivo.getInstance(itemView.getContext());
        addComponentes();
        itemView.setOnClickListener(this);
    }

    public void addComponentes(){
        try{
            imaImagen = itemView.findViewById(R.id.imaObjeto);
            lblNombre = itemView.findViewById(R.id.lblNombre);
            lblDescripcion = itemView.findViewById(R.id.lblDescripcion);
            lblFecha = itemView.findViewById(R.id.lblFecha);
            lblComentarios = itemView.findViewById(R.id.lblComentarios);

        }catch (Exception e){
            oSesion.getoActivity().mMensaje(e.getMessage());
        }
    }

    public void bindTitular(ObjPedido oObjeto) {
        try{
            this.oObjeto = oObjeto;

            // The title is the order label plus the id, for example id 42 gives "<pedido text>:
            // 42". When iTFP is 9, the form label takes the place of the order label.
            String sTitulo = itemView.getContext().getResources().getString(R.string.pedido)+": "+this.oObjeto.iId;
            String sUsuario = "";

            if(this.oObjeto.iTFP == 9){
                sTitulo = itemView.getContext().getResources().getString(R.string.formulario)+": "+this.oObjeto.iId;
            }

            lblNombre.setText(sTitulo);
            lblFecha.setText(oObjeto.sActualizado);

            // The icon comes from the four status fields (supply, delivery, payment, general
            // status) taken together.
            imaImagen.setImageResource(ImagenRecurso.getInstance().iResEstatusPedido(oObjeto.iSurtido, oObjeto.iEntrega, oObjeto.iPago, oObjeto.iEstatus));

            // Owners see the name of the user who placed the order, looked up in the local user
            // table. If that lookup returns null, the text stays empty. For other users the
            // description line is hidden.
            if(oUsuarioActivo.isDueno()){
                ObjUsuario oUsu = MUsuario.getInstance(itemView.getContext()).mConsultar(oObjeto.iUsu);

                if(oUsu != null){
                    sUsuario = oUsu.sNombre+" "+oUsu.sApellido;
                }
            }else {
                lblDescripcion.setVisibility(View.GONE);
            }

            lblDescripcion.setText(sUsuario);
            lblComentarios.setText(oObjeto.sComentarios);
            // The comments line shows only when there is text. A null sComentarios would land in
            // the catch below.
            lblComentarios.setVisibility(!oObjeto.sComentarios.isEmpty() ? View.VISIBLE : View.GONE);
        }catch (Exception e){
            oSesion.getoActivity().mMensaje("GN: "+e.getMessage());
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;

        // Owners go to the cart screen and other users to the order detail screen. In both cases
        // the order id is passed in the "parametro" extra.
        if(view == itemView){
            intent = new Intent(itemView.getContext(),  oUsuarioActivo.isDueno() ? Carrito.class : PedidoDetalle.class);
            intent.putExtra("parametro", oObjeto.iId);
            itemView.getContext().startActivity(intent);
        }
    }
}
