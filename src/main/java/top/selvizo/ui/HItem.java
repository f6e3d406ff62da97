package top.selvizo.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import top.selvizo.data.source.basedatos.MLog;
import top.selvizo.ui.objeto.ObjSesion;
import top.selvizo.ui.objeto.UsuarioActivo;

public class HItem extends RecyclerView.ViewHolder implements View.OnClickListener {
  @Deprecated
    protected final ObjSesion oSesion;
  protected final UsuarioActivo oUsuarioActivo;
  protected TextView lblNombre;
  protected TextView lblDescripcion;
  protected String sTag;

  public HItem(LayoutInflater inflater, ViewGroup parent, int iResource) {
    // The view is not attached to the parent, because RecyclerView attaches holder views itself.
    super(inflater.inflate(iResource, parent, false));
    oSesion=ObjSesion.getInstance();
    sTag=getClass().getSimpleName();
    oUsuarioActivo=UsuarioActivo.getInstance(parent.getContext());
  }

  public void addComponentes() {
    // Holders whose class name contains "HLog" skip their own logging.
    if(!sTag.contains("HLog"))
      mLog("addComponentes");
  }

  @Override
  public void onClick(View v) {
    if(!sTag.contains("HLog"))
      mLog("onClick");
  }

  public void mIrActivity(Class<?> typeClass) {
    Intent intent=new Intent(itemView.getContext(),typeClass);
    itemView.getContext().startActivity(intent);
  }

  public void mIrActivity(Class<?> typeClass, int iParametro) {
    Intent intent=new Intent(itemView.getContext(),typeClass);
    // Target activities must read this int with the key "parametro".
    intent.putExtra("parametro",iParametro);
    itemView.getContext().startActivity(intent);
  }

  protected void mMensaje(String sMensaje){
    // Shown on whichever activity last registered with the session in onResume.
    oSesion.getoActivity().mMensaje(sMensaje);
  }

  protected void mMensajeExcepcion(String sMensaje){
    // Logs only and shows nothing, the same as mLog.
    MLog.getInstance(itemView.getContext()).mLog(sTag,sMensaje);
  }

  protected void mLog(String sMensaje){
    MLog.getInstance(itemView.getContext()).mLog(sTag,sMensaje);
  }

  protected void mLogExcepcion(String sDescripcion,String sContenido){
    // The description fills the tag position of the log call.
    MLog.getInstance(itemView.getContext()).mLog(sDescripcion,sContenido);
  }

  protected void setsTag(String sTag) {
    this.sTag=sTag;
  }

}
