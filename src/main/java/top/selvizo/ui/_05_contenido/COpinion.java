/*
 * Renders the opinion strip of a content row: favourite, star, like, dislike and view counters as
 * label/icon pairs, plus the current user's own comment. For type 7 content it also shows a bar of
 * the user's marks against the content's total. mConfiguracion binds in a fixed order: font sizes,
 * then data read from the local opinion and detail stores, then a reset that hides the marks, then
 * a final visibility pass. Tapping the comment label opens a message dialog with its text. The
 * app_editor string resource decides whether view counts are shown.
 */
package top.selvizo.ui._05_contenido;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjOpinion;
import top.selvizo.data.source.basedatos.MDetalle;
import top.selvizo.data.source.basedatos.MOpinion;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.ui.dialogo.FDMensaje;
import top.selvizo.ui.objeto.ObjSesion;
import top.selvizo.ui.objeto.UsuarioActivo;

public class COpinion implements View.OnClickListener {
    private final View itemView;
    private final ObjSesion oSesion;
    private final UsuarioActivo oUsuarioActivo;
    private ObjContenido oObjeto;
    private TextView lblFavorito,lblEstrellas,lblMegusta,lblNoMegusta,lblVisto,lblMarcas,lblMiComentario;
    private ImageView imaFavorito,imaEstrellas,imaMegusta,imaNoMegusta,imaVisto;
    private LinearLayout llOpinion;
    /**
     * iUsu is the id of the user stored in preferences and is read again on each bind. iMarcas
     * holds the user's mark count for type 7 content and drives the visibility of the marks label
     * and bar in mMostrar.
     */
    private int iMarcas,iUsu;
    private final boolean bEditor;
    private String sComentario;
    private ProgressBar pbMarcas;

    public COpinion(View itemView) {
        this.itemView =itemView;
        this.oSesion = ObjSesion.getInstance();
        this.oUsuarioActivo = UsuarioActivo.getInstance(itemView.getContext());
        // True only when the resource string reads "true", ignoring case; any other text gives
        // false.
        this.bEditor= Boolean.parseBoolean(itemView.getContext().getResources().getString(R.string.app_editor));

        mComponentes();
        mEventos();
    }
    private void mComponentes() {
        this.llOpinion=itemView.findViewById(R.id.llOpinion);
        this.lblFavorito=itemView.findViewById(R.id.lblFavorito);
        this.lblEstrellas=itemView.findViewById(R.id.lblEstrellas);
        this.lblMegusta=itemView.findViewById(R.id.lblMegusta);
        this.lblNoMegusta=itemView.findViewById(R.id.lblNoMegusta);
        this.lblVisto=itemView.findViewById(R.id.lblVisto);
        this.lblMarcas=itemView.findViewById(R.id.lblMarcas);
        this.lblMiComentario=itemView.findViewById(R.id.lblMiComentario);

        this.imaFavorito=itemView.findViewById(R.id.imaFavorito);
        this.imaEstrellas=itemView.findViewById(R.id.imaEstrellas);
        this.imaMegusta=itemView.findViewById(R.id.imaMegusta);
        this.imaNoMegusta=itemView.findViewById(R.id.imaNoMegusta);
        this.imaVisto=itemView.findViewById(R.id.imaVisto);
        this.pbMarcas=itemView.findViewById(R.id.pbMarcas);
    }
    private void mEventos(){
        // Both views send clicks to onClick, but only a click on lblMiComentario does anything
        // there.
        this.llOpinion.setOnClickListener(this);
        this.lblMiComentario.setOnClickListener(this);
    }
    public void mConfiguracion(ObjContenido oObjeto) {
        this.oObjeto = oObjeto;
        mTamLetras();
        mCargarDatos();
        mOcultar();
        mMostrar();
    }
    private void mTamLetras() {
        this.lblFavorito.setTextSize(oUsuarioActivo.getiLetraM());
        this.lblEstrellas.setTextSize(oUsuarioActivo.getiLetraM());
        this.lblMegusta.setTextSize(oUsuarioActivo.getiLetraM());
        this.lblNoMegusta.setTextSize(oUsuarioActivo.getiLetraM());
        this.lblVisto.setTextSize(oUsuarioActivo.getiLetraM());
        this.lblMarcas.setTextSize(oUsuarioActivo.getiLetraM());
        this.lblMiComentario.setTextSize(oUsuarioActivo.getiLetraM());
    }
    /**
     * Hides the marks label and bar before mMostrar decides their final state from iMarcas.
     */
    private void mOcultar(){
        this.lblMarcas.setVisibility(View.GONE);
        this.pbMarcas.setVisibility(View.GONE);
    }
    private void mCargarDatos(){
        this.lblFavorito.setText(String.valueOf(this.oObjeto.iFavorito));
        this.lblEstrellas.setText(String.valueOf(this.oObjeto.fEstrellas));
        this.lblMegusta.setText(String.valueOf(this.oObjeto.iMeGusta));
        this.lblNoMegusta.setText(String.valueOf(this.oObjeto.iNoMeGusta));
        this.lblVisto.setText(String.valueOf(this.oObjeto.iVisto));
        this.iUsu=SPreferencesApp.getInstance(itemView.getContext()).getObjUsuario().iId;
        // Reads this user's stored opinion for the content; when there is none, the comment
        // becomes empty and its label is hidden later.
        ObjOpinion oOpinion=MOpinion.getInstance(itemView.getContext()).mConsultarPorUsuarioContenido(this.iUsu,this.oObjeto.iId);
        this.sComentario=oOpinion!=null?oOpinion.sComentario:"";
        this.lblMiComentario.setText(this.sComentario);
        if(this.oObjeto.iTCo==7){
            this.iMarcas=MOpinion.getInstance(itemView.getContext()).mConsultarMarcas(itemView.getContext(),this.iUsu,this.oObjeto.iId);
            if(this.iMarcas>0){
                int iTotal=MDetalle.getInstance(itemView.getContext()).mContenidoTotal(this.oObjeto.iId);
                // When every item is marked, only the count is shown; otherwise both numbers go
                // through the formato_diagonal string, so 3 of 10 passes 3 and 10. The bar's max
                // is the total and its progress is the marks.
                String sFormato=this.iMarcas==iTotal? String.valueOf(this.iMarcas):getsFormato(this.iMarcas,iTotal);
                this.pbMarcas.setMax(iTotal);
                this.pbMarcas.setProgress(this.iMarcas);
                this.lblMarcas.setText(sFormato);
            }
        }
    }
    public String getsFormato(int iMarcas,int iTotal){
        return itemView.getContext().getResources().getString(R.string.formato_diagonal,iMarcas,iTotal);
    }
    private void mMostrar(){
        this.imaFavorito.setImageResource(this.oObjeto.iFavorito>0?R.drawable.i_favorito_on:R.drawable.i_favorito_off);
        this.imaEstrellas.setImageResource(this.oObjeto.fEstrellas>0?R.drawable.i_estrella_on:R.drawable.i_estrella_off);
        this.imaMegusta.setImageResource(this.oObjeto.iMeGusta>0?R.drawable.i_megusta_on:R.drawable.i_megusta_off);
        this.imaNoMegusta.setImageResource(this.oObjeto.iNoMeGusta>0?R.drawable.i_no_megusta_on:R.drawable.i_no_megusta_off);

        // With iMin 1, a counter of exactly 1 shows only its icon. Stars pass iMin 0, so any
        // nonzero truncated star value shows its label, while a value below 1, such as 0.5,
        // truncates to 0 and hides both.
        this.mMostrarOpinion(this.oObjeto.iFavorito,this.lblFavorito,this.imaFavorito,1);
        this.mMostrarOpinion((int)this.oObjeto.fEstrellas,this.lblEstrellas,this.imaEstrellas,0);
        this.mMostrarOpinion(this.oObjeto.iMeGusta,this.lblMegusta,this.imaMegusta,1);
        this.mMostrarOpinion(this.oObjeto.iNoMeGusta,this.lblNoMegusta,this.imaNoMegusta,1);
        this.mMostrarOpinion(this.oObjeto.iVisto,this.lblVisto,this.imaVisto,1);

        /* VISTO */
        if(this.oObjeto.iTCo==13 || oObjeto.iTCo==10 || oObjeto.iTCo==12){
            this.lblVisto.setVisibility(View.GONE);
            this.imaVisto.setVisibility(View.GONE);
        }else{
            // Outside types 13, 10 and 12, the view label shows only in editor builds, overriding
            // what mMostrarOpinion set, while the view icon keeps mMostrarOpinion's choice; for
            // those three types both are hidden.
            this.lblVisto.setVisibility(this.bEditor?View.VISIBLE:View.GONE);
        }

        this.lblMiComentario.setVisibility(this.sComentario.isEmpty()?View.GONE:View.VISIBLE);
        this.lblMarcas.setVisibility(this.iMarcas>0?View.VISIBLE:View.GONE);
        this.pbMarcas.setVisibility(this.iMarcas>0?View.VISIBLE:View.GONE);
        // Rows with id 0 hide the whole opinion strip.
        this.llOpinion.setVisibility(this.oObjeto.iId==0?View.GONE:View.VISIBLE);
    }
    /**
     * Zero hides label and icon, a value equal to iMin shows the icon alone, and any other value
     * shows both. With iMin 1: 0 hides both, 1 shows the icon, and 4 shows the icon and "4".
     */
    private void mMostrarOpinion(int iVal,TextView lbl,ImageView ima,int iMin){
        if(iVal==0){
            lbl.setVisibility(View.GONE);
            ima.setVisibility(View.GONE);
        }else{
            lbl.setVisibility(iVal==iMin?View.GONE:View.VISIBLE);
            ima.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onClick(View v) {
        if(v==lblMiComentario){
            FDMensaje oDialogo=new FDMensaje();
            oDialogo.setsTitulo(itemView.getContext().getResources().getString(R.string.mi_comentario));
            oDialogo.setsMensaje(this.lblMiComentario.getText().toString());
            // The dialog shows the label's current text, which mCargarDatos set from the stored
            // comment.
            oDialogo.show(oSesion.getoActivity().getSupportFragmentManager(),itemView.getContext().getResources().getString(R.string.mensaje));
        }
    }
    /**
     * Only toggles the container; the next mConfiguracion recomputes it from the content id.
     */
    public void setVisibility(int iVisible){
        this.llOpinion.setVisibility(iVisible);
    }

    /**
     * Keeps the bar's max at 7 or more: 3 marks give progress 3 of 7, and 9 marks give 9 of 9. The
     * bar is hidden at 0 or below, and lblMarcas is not updated.
     */
    public void mMostrarProgreso(int iMarcas) {
        this.pbMarcas.setMax(Math.max(iMarcas, 7));
        this.pbMarcas.setProgress(iMarcas);
        this.pbMarcas.setVisibility(iMarcas>0?View.VISIBLE:View.GONE);
    }
}
